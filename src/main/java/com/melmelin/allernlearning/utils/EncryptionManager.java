/*
 * Encrypts and restores files in which only the leading bytes are AES-encrypted. encryptHeader
 * encrypts the first 512 bytes and prefixes a 4-byte big-endian ciphertext length, leaving the
 * rest as plain bytes. decryptHeader reads that length, decrypts that slice, and writes it with
 * the untouched tail to a temporary file in the app cache. toBytes and byteArrayToInt must stay
 * inverse for the prefix to round-trip.
 */
package com.melmelin.allernlearning.utils;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionManager {
    public final static int ENCRYPTION_BYTE_SIZE = 512;
    public final static int LIGHT_ENCRYPTION_SIZE = 128;
    public final static int STRONG_ENCRYPTION_SIZE = 512;

    /**
     * Input must be at least 512 bytes, or the first arraycopy throws. Example with 1000 bytes:
     * the 512 header bytes become 528 after PKCS7 padding, because a full block is added to
     * block-aligned input. The body is 488 bytes, so the result is 4 + 528 + 488 = 1020 bytes.
     */
    public static byte[] encryptHeader(byte[] fileContent, String key, String strIV) throws Exception {

        byte[] header = new byte[ENCRYPTION_BYTE_SIZE];
        System.arraycopy(fileContent, 0, header, 0, (header.length));


        byte[] body = new byte[fileContent.length - ENCRYPTION_BYTE_SIZE];
        System.arraycopy(fileContent, ENCRYPTION_BYTE_SIZE, body, 0, (body.length));

        byte[] encryptedHeader = encrypt(header, key, strIV);

        byte[] content = new byte[encryptedHeader.length + body.length];
        System.arraycopy(encryptedHeader, 0, content, 0, (encryptedHeader.length));
        System.arraycopy(body, 0, content, encryptedHeader.length, (body.length));
        byte[] encheaderByteLength = toBytes(encryptedHeader.length);

        byte[] encFileContent = new byte[encheaderByteLength.length + content.length];
        System.arraycopy(encheaderByteLength, 0, encFileContent, 0, (encheaderByteLength.length));
        System.arraycopy(content, 0, encFileContent, encheaderByteLength.length, (content.length));

        return encFileContent;
    }

    /**
     * Key and IV strings are cut or zero-padded to 16 characters. With single-byte characters this
     * gives a 16-byte AES key and the 16-byte IV that CBC requires.
     */
    public static byte[] encrypt(byte[] data, String key, String strIV) throws Exception {
        key = keyPadding(key);
        strIV = keyPadding(strIV);

        SecretKey secret = new SecretKeySpec(key.getBytes(), "AES");
        byte[] iV = strIV.getBytes();
        IvParameterSpec iv = new IvParameterSpec(iV);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret, iv);
        return cipher.doFinal(data);

    }

    /**
     * Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading zero: 0x0A
     * becomes 0x10A, then "10a", then "0a".
     */
    public static String getHexString(byte[] raw) throws Exception {
        String hex = "";
        for (int i = 0; i < raw.length; i++) {
            hex += Integer.toString((raw[i] & 0xFF) + 0x100, 16).substring(1);
        }
        return hex;
    }

    public static File decryptHeader(Context context, String encryptedFileName, String key, String strIV) throws Exception {
        File file = File.createTempFile(UUID.randomUUID().toString().replace("-", ""), "dat", context.getCacheDir());
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        RandomAccessFile raf = new RandomAccessFile(encryptedFileName, "r");
        RandomAccessFile decryptedFile = new RandomAccessFile(file, "rw");
        try {
            file.deleteOnExit();

            // The first 4 bytes hold the ciphertext length written by encryptHeader, so they are
            // read before seeking past them.
            byte[] byteSrt = new byte[4];

            raf.read(byteSrt, 0, byteSrt.length);

            int encheaderLength = byteArrayToInt(byteSrt, 0);

            byte[] header = new byte[encheaderLength];
            raf.seek(byteSrt.length);
            raf.read(header, 0, header.length);

            System.gc();

            byte[] decryptedHeader = decrypt(header, key, strIV);

            System.gc();

            // Whatever follows the prefix and ciphertext is the plain body. For a 1020-byte file
            // with a 528-byte header, that is 1020 - 4 - 528 = 488 bytes.
            int remainingByteSize = (int) (raf.length() - (byteSrt.length + header.length));
            byte[] remaining = new byte[remainingByteSize];
            raf.seek(byteSrt.length + header.length);
            raf.read(remaining, 0, remaining.length);
            System.gc();

            decryptedFile.write(decryptedHeader);

            decryptedFile.write(remaining);

            System.gc();
            raf.close();
            decryptedFile.close();
        } catch (Exception e) {
            raf.close();
            decryptedFile.close();
            throw e;
        }
        return file;

    }

    public static byte[] decrypt(byte[] encVal, String key, String striv) throws Exception {
        key = keyPadding(key);
        striv = keyPadding(striv);
        SecretKey secret = new SecretKeySpec(key.getBytes(), "AES");
        byte[] iV = striv.getBytes();
        IvParameterSpec iv = new IvParameterSpec(iV);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret, iv);
        return cipher.doFinal(encVal);
    }

    /**
     * Reads four bytes big-endian starting at offset: {0, 0, 2, 16} gives 2*256 + 16 = 528.
     */
    public static int byteArrayToInt(byte[] byteValue, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            value += (byteValue[i + offset] & 0x000000FF) << shift;
        }
        return value;
    }

    /**
     * Shorter strings get '0' characters appended and longer ones keep their first 16, so "abc"
     * becomes "abc" followed by thirteen zeros.
     */
    public static String keyPadding(String isbnandfilename) {
        StringBuilder sb = new StringBuilder(isbnandfilename);
        if (sb.length() < 16) {

            while (sb.length() < 16) {
                sb.append("0");
            }
            isbnandfilename = sb.toString();
        } else {
            isbnandfilename = sb.substring(0, 16);
        }
        return isbnandfilename;
    }


    /**
     * Big-endian, matching byteArrayToInt: 528 becomes {0, 0, 2, 16}.
     */
    private static byte[] toBytes(int i) {
        byte[] result = new byte[4];

        result[0] = (byte) (i >> 24);
        result[1] = (byte) (i >> 16);
        result[2] = (byte) (i >> 8);
        result[3] = (byte) i;

        return result;
    }
}
