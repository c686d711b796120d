#!/bin/bash
# Called by Maven (maven-antrun-plugin, phase generate-sources) after
# dependency:copy-dependencies has copied every AAR to $T/aar-files/.
#  1. copies the classes of every AAR (classes.jar, libs/*.jar) into target/classes,
#     keeping each META-INF/*.kotlin_module under a unique name (Kotlin needs them for top-level funs);
#  2. links app res + all AAR res with aapt v1 against framework-res.apk into target/resources.ap_
#     and generates R.java for the app package and a thin R for every library package that has resources;
#  3. writes com/android/tools/test_config.properties for Robolectric.
# usage: android.sh <basedir> <build dir> <framework-res.apk> <app package>
set -euo pipefail
B=$1; T=$2; FW=$3; APP_PKG=$4
AAR=$T/aar; CLS=$T/classes; GEN=$T/generated-sources/r
MANIFEST=$B/src/main/AndroidManifest.xml
mkdir -p "$CLS/META-INF" "$GEN" "$T/test-classes/com/android/tools"

# 0. unzip each AAR once: target/aar-files/{main,all}/<g>.<a>-<v>.aar -> target/aar/<g>.<a>-<v>/
unpack() { # $1 = .aar file
  local n; n=$(basename "$1" .aar)
  [ -d "$AAR/$n" ] && [ "$AAR/$n" -nt "$1" ] && return 0
  rm -rf "$AAR/$n"; mkdir -p "$AAR/$n"
  unzip -qo "$1" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$AAR/$n" 2>/dev/null || true
  # aapt2 shorthand that aapt v1 rejects: <id name="x"/>  ->  <item type="id" name="x"/>
  if [ -d "$AAR/$n/res" ]; then
    find "$AAR/$n/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
}
MAIN=(); TEST=()
for f in "$T"/aar-files/main/*.aar; do unpack "$f"; MAIN+=("$AAR/$(basename "$f" .aar)/"); done
for f in "$T"/aar-files/all/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$f")" ] && continue
  unpack "$f"; TEST+=("$AAR/$(basename "$f" .aar)/")
done

# 1. AAR classes: main AARs -> target/classes, test-only AARs -> target/test-classes
merge() { # $1 = dest dir, rest = unpacked AAR dirs
  local dest=$1; shift; mkdir -p "$dest/META-INF"
  for d in "$@"; do
    n=$(basename "$d")
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/*' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
      for m in $(unzip -Z1 "$j" 2>/dev/null | grep '^META-INF/.*\.kotlin_module$' || true); do
        unzip -p "$j" "$m" > "$dest/META-INF/aar-$n-$(basename "$m")"
      done
    done
  done
}
merge "$CLS" "${MAIN[@]}"
[ ${#TEST[@]} -eq 0 ] || merge "$T/test-classes" "${TEST[@]}"

# 2. resources
# aapt v1 knows no res/navigation: the graphs are linked as xml resources from a copy of res, and R gets a
# navigation class whose ids are those xml resources (NavInflater only reads them with getXml).
APP_RES=$T/app-res; rm -rf "$APP_RES"; cp -r "$B/src/main/res" "$APP_RES"
NAVS=()
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APP_RES/xml/"; done
  rmdir "$APP_RES/navigation"
fi
RES=(-S "$APP_RES")
PKGS=()
for d in "${MAIN[@]}"; do
  [ -d "$d"res ] || continue
  RES+=(-S "$d"res)
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" -A "$B/src/main/assets" -I "$FW" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

# Library R classes: instead of aapt --extra-packages (a full 1.3 MB copy of R per library, 30+ of them),
# make the app's R.<type> classes non-final and give each library package an R whose nested classes
# extend them. The libraries' bytecode reads R fields with getstatic, which the JVM resolves through
# the superclass, so the ids are the ones in resources.ap_.
APP_R="$GEN/${APP_PKG//.//}/R.java"
if [ ${#NAVS[@]} -gt 0 ]; then
  { echo "    public static final class navigation {"
    for n in "${NAVS[@]}"; do
      echo "        public static final int $n=$(awk -v n="$n" '$2 == "xml" && $3 == n {print $4}' "$T/R.txt");"
    done
    echo "    }"; echo "}"; } > "$T/nav-r.txt"
  sed -i '$ d' "$APP_R"; cat "$T/nav-r.txt" >> "$APP_R"
fi
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(grep -o 'public static class [a-z_]*' "$APP_R" | awk '{print $4}')
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  d="$GEN/${p//.//}"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done

# 3. Robolectric build-system config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
