#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no SDK).
#  1. unpacks every AAR that maven-dependency-plugin copied (target/aar-files/{main,test}/*.aar)
#     into target/aars/<name>/ and unzips its classes.jar (+ libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/ to write R.java for the app
#     package and for each library package (--extra-packages), and the binary resource APK
#     that Robolectric loads (android_resource_apk in com/android/tools/test_config.properties).
#     A package whose R.java stands in the compiled sources (target/build-src) gets none.
# usage: aapt-res.sh AAPT FRAMEWORK_RES_APK BASEDIR BUILDDIR
set -euo pipefail
AAPT=$1; FW=$2; BASE=$3; OUT=$4
FILES="$OUT/aar-files"            # copy-dependencies output: main/ and test/
AARS="$OUT/aars"                  # one folder per unpacked AAR
GEN="$OUT/generated-sources/r"    # R.java files (a source root, added by build-helper)
WORK="$OUT/aapt"                  # resources.ap_
CLASSES="$OUT/classes"
TEST_CLASSES="$OUT/test-classes"
mkdir -p "$AARS" "$CLASSES" "$TEST_CLASSES"

# ---- 1. unpack AARs (skipped for an AAR already unpacked from the same file) ----
unpack() { # $1 = aar file, $2 = class output dir
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ ! -f "$dest/.aar-$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt2-era values: <id name="x"/> -> aapt v1's <item type="id" name="x"/>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 |
        xargs -0 -r sed -i -E 's#<id( [^>]*)/>#<item type="id"\1/>#g'
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    touch "$dir/.unpacked" "$dest/.aar-$name"
  fi
}
shopt -s nullglob
main_aars=("$FILES"/main/*.aar)
test_aars=()
for a in "$FILES"/test/*.aar; do   # the test list holds the main AARs too: keep the test-only ones
  [ -f "$FILES/main/$(basename "$a")" ] || test_aars+=("$a")
done
for a in "${main_aars[@]}"; do unpack "$a" "$CLASSES"; done
for a in "${test_aars[@]}"; do unpack "$a" "$TEST_CLASSES"; done

# ---- 2. aapt ----
rm -rf "$GEN" "$WORK"; mkdir -p "$GEN" "$WORK"
res_args=(-S "$BASE/src/main/res")   # the first -S wins over the later ones
pkgs=()
for a in "${main_aars[@]}" "${test_aars[@]}"; do
  d="$AARS/$(basename "$a" .aar)"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # a library needs an R class if its R.txt lists symbols
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then
    if [ -f "$OUT/build-src/${pkg//.//}/R.java" ]; then
      echo "aapt-res: not generating $pkg.R: the sources have a hand-written one"
    else
      pkgs+=("$pkg")
    fi
  fi
done
# the app's own R for the packages of its modules (the same resources, one R each)
pkgs+=(phone.rest.zmsoft.common elnolin.rest.phone.openshopmodule com.umeng.umcrash)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$WORK/resources.ap_"
set +x
# aapt writes Manifest.java for the custom permissions; a hand-written one in the sources wins
for m in $(cd "$GEN" && find . -name Manifest.java); do
  [ -f "$OUT/build-src/$m" ] && rm "$GEN/$m"
done
exit 0
