/*
 * Collects stateless helpers in Utility's companion object: readers for device identity and build
 * details, storage and transfer routines (HTTP download into a directory, zip extraction,
 * recursive delete, copy, folder size, text save), view styling (typeface, state-list backgrounds,
 * animated progress, custom toast) and small checks (network, location, JSON key, integer
 * parsing). The download and unzip routines call createDirIfNotExists and deleteDir, and they
 * report failure as "fail" or false rather than by throwing. Several returned paths are built by
 * plain string concatenation, so callers pass directory paths that end in a separator. The
 * companion's initializer loads a native library, and that library supplies the three external
 * instance functions.
 */
package com.melmelin.allernlearning.utils

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.melmelin.allernlearning.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.json.JSONObject

class Utility {

    /**
     * The bodies of this function and the next two come from the native library loaded in the
     * companion's init block. Because they are instance members, a caller needs a Utility object
     * to reach them.
     */
    external fun getNativeIV(): String

    external fun getNativeKey(): String

    external fun getYoutubeDeveloperKey(): String

    companion object {

        /**
         * Kotlin compiles a companion init block into Utility's static initializer, so the library
         * loads the first time the class is initialized, before any external function can run. If
         * loading fails, that initialization throws and the class cannot be used.
         */
        init {
            System.loadLibrary("zl-libs")
        }
        /**
         * For getting Unique device ID.
         */
        fun getDeviceID(context: Context): String {
            // Starts empty, so a failure while reading the secure setting makes the method return
            // an empty string instead of throwing.
            var deviceId = ""
            try {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ex: Exception) {
            }
            return deviceId
        }

        /**
         * For getting Uniqueue device Model.
         */


        fun getDeviceModel(): String {
            return Build.MODEL
        }

        /**
         * For getting Device Manufacturer
         */
        fun getManufacturer(): String {
            return Build.MANUFACTURER
        }

        /**
         * For getting Device Serial Number
         */
        fun getSerialNumber(): String {
            return Build.SERIAL
        }

        /**
         * For getting OS version
         */
        fun getOSVersion(): String {
            return Build.VERSION.RELEASE
        }


        /**
         * For getting Unique device IMEI number
         */
        fun getDeviceImeiNO(context: Context): String {
            try {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Without READ_PHONE_STATE the deviceId read below would raise a
                // SecurityException, so the method returns an empty string first. Any other
                // failure also ends as an empty string through the catch.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return ""
                }
                // READ_PHONE_STATE
                val deviceUniqueIdentifier: String = telephonyManager.deviceId
                return if (!TextUtils.isEmpty(deviceUniqueIdentifier)) deviceUniqueIdentifier else ""
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * For getting Unique Wifi device MAc address.
         */
        fun getDeviceWifiMacAddress(context: Context): String {
            var macAddress: String

            // wifi mac address
            try {
                val manager = context
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val info = manager.connectionInfo
                macAddress = info.macAddress
            } catch (e1: Exception) {
                macAddress = ""
                e1.printStackTrace()
            }

            try {
                // Only an empty value, whether it was read or set by the catch above, is mapped to
                // ""; a non-empty address is returned exactly as the WifiManager reported it.
                if (TextUtils.isEmpty(macAddress)) {
                    return ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return macAddress
        }

        /**
         * Replaces each "{fa-...}" placeholder with its icon name, dashes turned into underscores.
         */
        fun replaceIcons(text: StringBuilder): StringBuilder {
            // Handles one placeholder per call. For "Tap {fa-home} now", index is 4 and the
            // closing brace is at 12, so chars 4..12 become "fa_home" and the recursive call then
            // finds no further "{fa", giving "Tap fa_home now".
            val index = text.indexOf("{fa")
            if (index == -1 || text.indexOf("}", index) == -1) {
                return text
            }
            val subStr = text.substring(index)
            // subStr starts at index, so the brace's offset inside it is shifted back by index.
            // The extra +1 makes lastIndex exclusive, pointing just past the brace, which is what
            // StringBuilder.replace expects.
            val lastIndex = subStr.indexOf("}") + index + 1
            val iconStr = text.substring(index + 1, lastIndex - 1)
            val iconName = iconStr.replace("-","_")
            var newStrBld = text
            try {
                newStrBld = text.replace(index, lastIndex, iconName)
                try {
                    // The builder is edited in place, so every level of recursion returns the same
                    // object. The recursion stops once no "{fa" with a later "}" is left.
                    return replaceIcons(newStrBld)
                } catch (e: IllegalArgumentException) {
                }

            } catch (e: IllegalArgumentException) {
            }

            // Reached only when replace or the recursive call throws IllegalArgumentException. The
            // builder is returned as it stands after the replacements made so far.
            Log.w(Iconify.TAG, "Wrong icon name: $iconName")
            return newStrBld
        }

        /**
         * Download a file from server to destination, with name same as original file name
         *
         * @param stUrl       Url of file to download
         * @param destnUrl    Destination where to download file
         * @return path of the downloaded file if successful, "fail" otherwise
         */
        fun downloadFile(stUrl: String, destnUrl: String): String {
            var count = 0
            val outputFile: String
            val output: FileOutputStream
            try {
                Log.d("SAN", "url->" + stUrl)
                val url = URL(stUrl)
                val conection = url.openConnection()
                conection.connect()

                // get filename from url file
                outputFile = if (createDirIfNotExists(destnUrl)) {
                    stUrl.substring(stUrl.lastIndexOf("/") + 1)
                } else {
                    return "fail"
                }

                val file = File(destnUrl)
                output = FileOutputStream(File(file, outputFile))
                val input = BufferedInputStream(conection.inputStream, 8192)
                val data = ByteArray(1024)
                // The lambda assigns count and then yields it, so each pass reads up to 1024
                // bytes, writes only the bytes actually read, and stops when read returns -1 at
                // the end of the stream.
                while ({ count = input.read(data);count }() != -1) {
                    output.write(data, 0, count)
                }

                output.flush()
                output.close()
                input.close()
                // Plain concatenation: the result names the written file only when destnUrl ends
                // with a separator.
                return destnUrl + outputFile
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Reached only after an IOException. Exceptions of other types propagate to the
            // caller.
            return "fail"
        }

        /**
         * Downloads stUrl with GET into destnUrl/fileName, sending a bearer token when authKey is
         * non-empty. Returns destnUrl + fileName after the whole body is copied, or "fail" when
         * the directory can't be made or any exception occurs. The finally block closes the
         * streams and disconnects in every case.
         */
        fun downloadFile(stUrl: String, fileName: String, destnUrl: String, authKey: String): String {
            var output: FileOutputStream? = null
            var input: BufferedInputStream? = null
            var connection: HttpURLConnection? = null
            var destn = "fail"
            try {
                val url = URL(stUrl)
                connection = url.openConnection() as HttpURLConnection
                // Read timeout 10 s and connect timeout 15 s. Exceeding either throws inside the
                // try, so the method returns "fail".
                connection.readTimeout = 10000
                connection.connectTimeout = 15000
                connection.requestMethod = "GET"
                connection.doInput = true
                if (authKey.length > 0) {
                    connection.setRequestProperty("Authorization", "Bearer " + authKey)
                }

                // connect

                connection.connect()

                output = if (createDirIfNotExists(destnUrl)) {
                    val file = File(destnUrl)
                    val oFile = File(file, fileName)
                    // Any earlier file with the same name is removed and recreated empty, so the
                    // result holds only this download's bytes and never leftovers of a longer
                    // previous file.
                    if (oFile.exists()) {
                        oFile.delete()
                    }
                    oFile.createNewFile()
                    FileOutputStream(oFile)
                } else {
                    return destn
                }
                input = BufferedInputStream(connection.inputStream, 8192)
                val data = ByteArray(1024)
                var count = 0
                while (true) {
                    count = input.read(data)
                    if (count == -1) {
                        break
                    }
                    output.write(data, 0, count)
                }
                // destn leaves "fail" only here, after the copy loop reaches end of stream. A
                // failure partway through keeps "fail", although the partly written file stays on
                // disk.
                destn = destnUrl + fileName
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block also runs for the early return in the else branch, where
                // output and input are still null. The safe calls skip them there, while the open
                // connection is still disconnected.
                output?.flush()
                output?.close()
                input?.close()
                connection?.disconnect()
            }
            return destn
        }

        /**
         * Create directory, if it is not exists.
         *
         * @param path       Path of the directory.
         * @return true if directory exists or created, false otherwise.
         */
        fun createDirIfNotExists(path: String): Boolean {
            // An existing path of any kind counts as success. mkdirs also creates any missing
            // parent directories, and its false result is passed through as failure.
            var destDirectory = File(path)
            return if (!destDirectory.exists()) {
                if (!destDirectory.mkdirs()) {
                    false
                } else {
                    true
                }
            } else true
        }

        /**
         * To unzip file
         */
        @Throws(IOException::class)
        fun unzipFile(zipFile: String, location: String): Boolean {
            try {

                // Any existing content at location is deleted first, so after a successful call
                // the directory holds only this archive's entries.
                var destDirectory = File(location)
                if (destDirectory.exists()) {
                    deleteDir(destDirectory)
                }
                if (!destDirectory.exists()) {
                    destDirectory.mkdirs()
                }
                // Both this path and each entry's path are canonicalized, so ".." segments and
                // symbolic links are resolved before they are compared.
                val destCanonicalPath = destDirectory.canonicalPath
                val fin = FileInputStream(zipFile)
                val zin = ZipInputStream(fin)
                var ze: ZipEntry? = null
                while ({ ze = zin.nextEntry;ze }() != null) {

                    // Entry paths are built by concatenation, so location must end with a
                    // separator for entries to land inside it.
                    val path = location + ze!!.name
                    val entryCanonicalPath = File(path).canonicalPath
                    // An entry passes only if it resolves to the destination itself or to
                    // something under it. With destination /d, "a/b.txt" gives /d/a/b.txt and is
                    // accepted, while "../x" gives /x and is rejected.
                    if (entryCanonicalPath != destCanonicalPath &&
                            !entryCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
                        // This exception is thrown inside the try, so the catch below turns it
                        // into a false return. Entries already extracted before the rejected one
                        // stay on disk.
                        throw IOException("Zip entry is outside the target directory: " + ze!!.name)
                    }

                    if (ze!!.isDirectory) {
                        val unzipFile = File(path)
                        if (!unzipFile.isDirectory) {
                            unzipFile.mkdirs()
                        }
                    } else {

                        // Archives may list files without separate directory entries, so the
                        // file's parent folders are created here before it is opened.
                        File(path).parentFile?.mkdirs()
                        FileOutputStream(path, false).use { fout ->
                            val bufout = BufferedOutputStream(fout)
                            val buffer = ByteArray(1024)
                            var read = 0
                            while ({ read = zin.read(buffer);read }() != -1) {
                                bufout.write(buffer, 0, read)
                            }

                            bufout.close()
                            // Moves the stream past the current entry's data. The next nextEntry
                            // call above then starts reading the following entry.
                            zin.closeEntry()
                        }
                    }

                }
                zin.close()
            } catch (e: Exception) {
                // Any failure, including a missing zip file or a rejected entry, is printed and
                // reported as false rather than thrown.
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * Delete directory
         */
        fun deleteDir(dir: File): Boolean {
            // Depth first: children are deleted before their directory, because File.delete fails
            // on a non-empty directory. The result reflects only the final delete of dir itself; a
            // path that does not exist returns false.
            if (dir.isDirectory) {
                val children = dir.list()
                val size = children!!.size
                for (i in 0 until size) {
                    deleteDir(File(dir, children[i]))
                }

                return dir.delete()
            } else if (dir.exists()) {
                return dir.delete()
            } else {
                return false
            }
        }

        /**
         * Copy file from source location to destination location
         *
         * @param sPath                 Source directory
         * @param dPath                 destination directory
         * @param isDeleteSourceDir     true is source dir need to delete
         * @return true if all the files are successfully coped, false otherwise
         */
        fun copyFileFromSourceToDestination(sPath: String,
                                            dPath: String, isDeleteSourceDir: Boolean): Boolean {
            try {
                // Opening the source first means a missing source file throws at once, and the
                // catch reports false before the destination is touched.
                val inputStream = FileInputStream(File(sPath))
                val destDir = File(dPath)
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }
                val destFile = File(dPath)
                destFile.delete()
                if (!destFile.exists()) {
                    destFile.createNewFile()
                }
                val outputStream = FileOutputStream(destFile)

                val buffer = ByteArray(1000)
                var length = -1
                while ({ length = inputStream.read(buffer);length }() != -1) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.close()
                inputStream.close()
                // The source is removed only after both streams are closed. deleteDir works for a
                // single file as well as for a directory tree.
                if (isDeleteSourceDir) {
                    val f = File(sPath)
                    Utility.deleteDir(f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }


        /**
         * To retreive the app version form manifest file
         */
        fun getAppVersion(context: Context): String {
            val manager = context.packageManager
            var info: PackageInfo? = null
            try {
                // Flags 0 request no extra package details; only versionName is used.
                info = manager.getPackageInfo(
                        context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return info!!.versionName
        }

        /**
         * This function is to set the font family to Text view.
         */
        fun applyZLTypeface(context: Context, view: View, text: String, tColor: Int, bgColor: Int, textSize: Int) {
            // The font file name comes from a string resource and is passed to
            // CustomTypface.getTypface. Views other than TextView are left unchanged.
            val ttfFileName: String = context.getResources().getString(R.string.zl_ttf_file_name)
            var zlTypeface = CustomTypface.getTypface(context, ttfFileName)
            if (view is TextView) {
                // -1 keeps the view's current size. Any other value goes to setTextSize(float),
                // which treats it as scaled pixels (sp).
                if (textSize != -1) {
                    view.textSize = textSize.toFloat()
                }
                view.setTypeface(zlTypeface)
                view.text = text
                view.setTextColor(tColor)
                view.setBackgroundColor(bgColor)
            }

        }

        /***
         * custom toast
         */
        fun showToast(context: Context, msg: String, toastType: Int, gravity: Int) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent, so the toast uses the layout as its whole view. The
            // message is placed into the TextView whose id is text.
            val layout = inflater.inflate(R.layout.toast, null)
            val text = layout.findViewById<TextView>(R.id.text)
            text.text = msg
            val toast = Toast(context)
            toast.duration = toastType
            // toastType becomes the toast duration, and the toast is offset 50 pixels along y from
            // the given gravity.
            toast.setGravity(gravity, 0, 50)
            toast.view = layout
            toast.show()
        }

        /**
         * To get the unique id
         * @param iDName
         */
        fun getUniqueID(iDName: String, userCode: String): String {
            // For iDName "Q" and userCode "U7" this gives "Q-U7-" followed by the current epoch
            // time in milliseconds. Two calls within the same millisecond with the same inputs
            // therefore give the same id.
            return "" + iDName + "-" + userCode + "-" + Date().getTime()
        }

        /**
         * returns true if internet is connected or not
         */
        fun isNetworkConnectionAvailable(context: Context): Boolean {
            val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info == null) return false
            // A connection that is still being set up (CONNECTING) counts as available. Every
            // other state, and no active network at all, gives false.
            return info.state == NetworkInfo.State.CONNECTED || info.state == NetworkInfo.State.CONNECTING
        }

        /**
         * This function is used to generate line gradient drawable.
         * @param solidColor fill color
         * @param radius corner radii
         * @param strokeWidth border width
         * @param strokeColor border color
         */
        fun getRectangleBorder(solidColor: Int,
                               radius: FloatArray, strokeWidth: Int, strokeColor: Int): GradientDrawable {
            // GradientDrawable.setCornerRadii takes 8 values, an x and a y radius for each corner
            // in the order top-left, top-right, bottom-right, bottom-left.
            val shape = GradientDrawable()
            shape.setColor(solidColor)
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = radius
            shape.setStroke(strokeWidth, strokeColor)

            return shape
        }


        fun getCircularBorder(solidColor: Int, strokeColor: Int, strokeWidth: Int): GradientDrawable {
            val shape = GradientDrawable()
            shape.setColor(solidColor)
            shape.shape = GradientDrawable.OVAL
            shape.setStroke(strokeWidth, strokeColor)

            return shape
        }

        fun setSelectorRoundedCorner(context: Context, v: View,
                                     borderWt: Int, sNormalBgClr: Int, sPressedBgClr: Int,
                                     sNormalBrdrClr: Int, sPressedBrdrClr: Int, radius: Int) {
            // The four color arguments are color resource ids, resolved here through getColor.
            // radius is copied into all eight corner values, so every corner gets the same round.
            val drawable = StateListDrawable()
            // pressed state
            val inactiveBg = getRectangleBorder(
                    context.getResources().getColor(sPressedBgClr),
                    floatArrayOf(radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat()),
                    borderWt,
                    context.getResources().getColor(sPressedBrdrClr))
            // StateListDrawable uses the first state set that matches, so the pressed state must
            // be added before the catch-all default. Reversing the order would mean the pressed
            // look never shows.
            drawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    inactiveBg)
            // default state
            val activeBg = getRectangleBorder(context.getResources().getColor(sNormalBgClr),
                    floatArrayOf(radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat(),
                            radius.toFloat(), radius.toFloat()),
                    borderWt,
                    context.getResources().getColor(sNormalBrdrClr))
            // An empty state set matches every state, which makes this the fallback whenever the
            // view is not pressed.
            drawable.addState(IntArray(0), activeBg)
            v.setBackgroundDrawable(drawable)
        }


        /**
         * This function is used for selectable background view and background color change.
         */
        fun setSelector(context: Context, v: View,
                        borderWt: Int, sNormalBgClr: Int, sPressedBgClr: Int,
                        sNormalBrdrClr: Int, sPressedBrdrClr: Int) {
            val drawable = StateListDrawable()
            // pressed state
            val inactiveBg = getRectangleBorder(
                    context.getResources().getColor(sPressedBgClr),
                    floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                    borderWt,
                    context.getResources().getColor(sPressedBrdrClr))
            drawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    inactiveBg)
            // default state
            val activeBg = getRectangleBorder(context.getResources().getColor(sNormalBgClr),
                    floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f),
                    borderWt,
                    context.getResources().getColor(sNormalBrdrClr))
            drawable.addState(IntArray(0), activeBg)

            v.setBackgroundDrawable(drawable)
        }

        /**
         *
         * @param pb ProgressBar
         * @param progressTo progressTo width
         * @param progressTextView TextView
         * @param tvProgressText TextView Value as Float
         */
        fun setProgressAnimate(pb: ProgressBar, progressTo: Int, progressTextView: TextView?, tvProgressText: Float?) {
            // The bar's scale is 0..10000 and progressTo is multiplied by 100. So progressTo 45
            // animates from the current value to 4500, which is 45 % of the bar, with room for
            // smooth in-between steps.
            pb.max = (10000)
            val animation =
                    ObjectAnimator.ofInt(pb, "progress", pb.progress, progressTo * 100)

            // The label is hidden while the bar moves and shown only in onAnimationEnd. A value
            // such as 45.0f is shown as "45.0%".
            if (progressTextView != null) {
                progressTextView.visibility = View.INVISIBLE
                progressTextView.text = "$tvProgressText%"
            }
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (progressTextView != null) {
                        progressTextView.visibility = View.VISIBLE
                        progressTextView.text = "$tvProgressText%"
                    }

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })

            // Runs for 750 ms and slows down toward the target value.
            animation.duration = (750)
            animation.interpolator = DecelerateInterpolator()
            animation.start()
        }

        /**
         * IF the error message contains the work UNABLE TO RESOLVE HOST, then it is network issue.
         */
        fun isNetworkError(msg: String): Boolean {
            // A case-sensitive substring match on the exception message. Any other wording returns
            // false.
            return msg.contains("Unable to resolve host")

        }

        /**
         * This function is to set the fontScale to app content always **1.0**
         */
        fun adjustFontScale(context: Context) {
            val res = context.resources
            // Works on a copy of the current configuration, so the change takes effect only
            // through updateConfiguration below.
            val configuration = Configuration(res.configuration)
            configuration.fontScale = 1.0F
            val metrics = res.displayMetrics
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // Setting scaledDensity equal to density makes sp and dp the same size, so text
            // ignores the user's system font-size setting.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            context.resources.updateConfiguration(configuration, metrics)
        }

        /**
         * Function to save the Destination file.
         * @param data data to write
         * @param fileName Destination filename with path
         * @param isDeleteExistingAndWrite the file is only replaced and written when true
         * @return false if an error occurred, true otherwise
         */
        fun saveFileDestination(data: String, fileName: String, isDeleteExistingAndWrite: Boolean): Boolean {
            var isSuccess = true
            try {
                // The file's parent directory is created first. If that fails, nothing is written
                // and true is still returned.
                if (createDirIfNotExists(File(fileName).parent)) {
                    var file: File = File(fileName);
                    // When the flag is false, the file is not touched and the method returns true.
                    if (isDeleteExistingAndWrite) {
                        if (file.exists()) {
                            file.delete()
                        }
                        file.createNewFile()
                        // The writer opens in append mode, but the file was just recreated empty,
                        // so afterwards it holds exactly data.
                        var sWriter: BufferedWriter = BufferedWriter(FileWriter(file, true));
                        sWriter.append(data);
                        sWriter.close();
                    }

                }
            } catch (e: Exception) {
                isSuccess = false
                e.printStackTrace()
            }
            return isSuccess
        }

        /**
         * Download the Binary data and save the file into a specified location.
         */
        fun downloadBinary(stUrl: String, fileName: String, destnUrl: String): String {
            // Downloads stUrl without extra headers or timeouts into destnUrl/fileName, replacing
            // any earlier file. Returns destnUrl + fileName concatenated, or "fail" on any
            // exception or when the directory cannot be created.
            var conn: HttpURLConnection? = null
            var inputStream: InputStream? = null
            var fileStream: FileOutputStream? = null;
            try {
                // Setup a connection

                conn = URL(stUrl).openConnection() as HttpURLConnection
                conn.connect()

                if (createDirIfNotExists(destnUrl)) {
                    val file = File(destnUrl)
                    val oFile = File(file, fileName)
                    if (oFile.exists()) {
                        oFile.delete()
                    }
                    oFile.createNewFile()
                    fileStream = FileOutputStream(oFile)
                } else {
                    return "fail"
                }

                // Retrieve the response body as an InputStream.
                inputStream = BufferedInputStream(conn.inputStream, 8192)
                val data = ByteArray(1024)
                var count = 0
                while ({ count = inputStream.read(data);count }() != -1) {
                    fileStream.write(data, 0, count)
                }

            } catch (ex: Exception) {
                ex.printStackTrace();
                // The finally block still runs after this return, so the streams opened so far are
                // flushed and closed.
                return "fail"
            } finally {
                try {
                    if (fileStream != null) {
                        fileStream.flush();
                        fileStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace();
                }
            }
            return destnUrl + fileName;
        }

        fun folderSizeOnDisk(directory: File): Long {
            // Adds up the byte lengths of all regular files beneath directory, recursing into
            // subfolders. The result is a byte count.
            var size: Long = 0
            try {
                // listFiles returns null for something that is not a readable directory. Iterating
                // over null throws, and the empty catch then returns the size counted up to that
                // point.
                for (file in directory.listFiles()) {
                    size += if (file.isFile)
                        file.length()
                    else
                        folderSizeOnDisk(file)
                }
            } catch (e: Exception) {
            }
            return size
        }

        /**
         *  This method is for checking whether app running on Mobile or Tablet!!
         */
        fun isScreenTypeMobile(context: Context): Boolean {
            var isMobile = false
            try {
                // Builds a throwaway WebView only to read its default user agent. A string
                // containing "Mobile" counts as a phone.
                val mWebView = WebView(context)
                val userAgent = mWebView.settings.userAgentString
                isMobile = userAgent.contains("Mobile")
            } catch (e: Exception) {
                e.printStackTrace()
                // If no WebView can be created, the device is treated as a phone.
                isMobile = true
            }

            return isMobile
        }

        fun doNullCheck(string_Data: String): Int {
            var data = 0
            try {
                // "12" gives 12. An empty string, a non-number such as "abc", and a value outside
                // Int range all give 0.
                data = if (!TextUtils.isEmpty(string_Data)) Integer.parseInt(string_Data) else 0
            } catch (e: Exception) {
                data = 0
            }

            return data
        }

        /**
         * To get the date format of GMT (or) UTC
         */
        fun getDateTime(): String {
            // The Calendar instance only supplies the current moment; the zone applied to the
            // output comes from the formatter's own time zone set below.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val currentLocalTime = calendar.time
            // The pattern gives date and time down to milliseconds. Setting the formatter's zone
            // to UTC makes the printed fields UTC rather than the device's local time.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.format(currentLocalTime)
        }


        /**
         * Checks the JSON has the key value
         */
        fun checkKeyExists(obj: Any, key: String): Boolean {
            var msgFound = false
            // Anything that isn't a JSONObject, including a JSONArray or a String holding JSON
            // text, returns false.
            if (obj is JSONObject) {
                msgFound = obj.has(key)
            }
            return msgFound
        }

        /**
         * This function is to check about GPS permission in the device available or not
         */
        fun isLocationEnabled(context: Context): Boolean {
            var locationMode = 0
            // API 28 and above ask LocationManager directly. Older versions read the secure
            // LOCATION_MODE setting instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                return locationManager.isLocationEnabled();
            } else {
                // A missing setting reads as LOCATION_MODE_OFF, so it counts as disabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);

                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            }
        }


    }
}
