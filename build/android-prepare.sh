#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put the AARs in target/aar/{main,test}).
#  0. assemble the source tree to compile (src/main/java less build/not-yet.txt)
#  1. unpack every AAR into target/aars/<group.artifact-version>/
#  2. expand each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs),
#     so javac, kotlinc and surefire see them with no class-path plumbing
#  3. run aapt (v1) once over the app's res plus every AAR's res: R.java for the app and for every AAR package,
#     and the binary resource APK that Robolectric loads
set -euo pipefail
BASEDIR=${1:?basedir}
T="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=${2:?app package}

# 0. the tree kotlinc and javac compile: every source under src/main/java but those build/not-yet.txt names (hard links)
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | LC_ALL=C sort) > "$T/all-sources.txt"
sed -e '/^#/d' -e '/^$/d' "$BASEDIR/build/not-yet.txt" | LC_ALL=C sort > "$T/not-yet.sorted"
(cd "$BASEDIR/src/main/java" && LC_ALL=C comm -23 "$T/all-sources.txt" "$T/not-yet.sorted" | xargs -r cp --parents -l -t "$T/app-src")

# compiled classes of an earlier build go, so every build compiles the tree as it is now
rm -rf "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/maven-status"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res_args=()
packages=()
for scope in main test; do
  [ -d "$T/aar/$scope" ] || continue
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    has_res=false
    [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ] && has_res=true
    # an R class for the AAR's package if the library has resource symbols (R.txt not empty; no R.txt: any res file)
    needs_r=$has_res
    [ -f "$dir/R.txt" ] && { [ -s "$dir/R.txt" ] && needs_r=true || needs_r=false; }
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && $needs_r; then packages+=("$pkg"); fi
    if $has_res; then
      # (resource folders for API > 29, e.g. values-v31 naming @android:color/system_*, are skipped by aapt's --max-res-version 29)
      # aapt v1 fix-ups of aapt2-era syntax in AAR values files:
      #  <id name="x"/>                                  -> <item type="id" name="x"/>
      #  <attr format="f" name="android:x"/> in a styleable -> <attr name="android:x"/> (v1 refuses to re-define android: attrs)
      #  <attr name="android:lStar"/> (API 31, absent from framework-res 29) -> local attr "android_lStar": same R.styleable field name
      #  <dimen name="x">30%</dimen>                     -> <item name="x" type="dimen" format="fraction">30%</item>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      #  "@id/x" in layouts etc. -> "@+id/x" (v1 wants an id declared before a forward reference to it)
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
app_res=()
[ -d "$BASEDIR/src/main/res" ] && app_res=(-S "$BASEDIR/src/main/res")
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
