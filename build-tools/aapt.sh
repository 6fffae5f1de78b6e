#!/usr/bin/env bash
# usage: aapt.sh <aar-files dir> <aar unpack dir> <classes dir> <test-classes dir> <R.java out dir> <.ap_ out> <framework-res.apk> <app package>
# <aar-files dir>/main holds compile/runtime AARs, <aar-files dir>/all additionally the test-scope ones.
set -euo pipefail
AARS=$1; AAR=$2; CLASSES=$3; TCLASSES=$4; RDIR=$5; AP=$6; FW=$7; APP=$8
cd "$(dirname "$0")/.."
mkdir -p "$AAR" "$CLASSES" "$TCLASSES" "$RDIR"
# 1. explode classes.jar (+ libs/*.jar) of main AARs into target/classes, of test-only AARs into target/test-classes;
#    unpack res/, R.txt, AndroidManifest.xml of main AARs into target/aar/<artifactId>-<version>/
for f in "$AARS"/all/*.aar; do
  n=$(basename "$f" .aar)
  if [ -f "$AARS/main/$n.aar" ]; then d="$AAR/$n"; out="$CLASSES"; else d="$AAR-test/$n"; out="$TCLASSES"; fi
  if [ ! -d "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    rm -f "$out/META-INF/MANIFEST.MF"
  fi
done
# ARouter 1.5.2, material-dialogs 0.9.6.0 and MaterialProgressBar 1.4.2 name support-library classes: point them at AndroidX, as the Android build's Jetifier does
java build-tools/Jetify.java "$CLASSES/com/alibaba/android/arouter" "$CLASSES/com/afollestad/materialdialogs" "$CLASSES/me/zhanghai/android/materialprogressbar"
# unpacked AARs that are no longer dependencies (a version changed) go
for d in "$AAR"/*/ "$AAR-test"/*/; do
  n=$(basename "$d"); [ "$n" = "_android-compat" ] || [ "$n" = "*" ] || [ -f "$AARS/all/$n.aar" ] || rm -rf "$d"
done
# 2. make AAR resources digestible for aapt v1 / API-29 framework-res.apk
FWATTRS=$(dirname "$AP")/framework-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FWATTRS"
STAMP=$(dirname "$AP")/aar-res.sanitized
if [ ! -f "$STAMP" ] || [ -n "$(find "$AAR" -maxdepth 1 -newer "$STAMP" -print -quit)" ]; then
  java build-tools/SanitizeRes.java "$FWATTRS" "$AAR/_android-compat/res" "$AAR"/*/res
  touch "$STAMP"
fi
# 3. aapt v1 (skipped when nothing changed, so R.java keeps its timestamp and javac can skip)
if [ -f "$AP" ] && [ -z "$(find src/main/res $(ls -d src/main/assets 2>/dev/null) src/main/AndroidManifest.xml build-tools "$AAR" "$FW" -newer "$AP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
# 3a. pin the numbers of the given R classes (listed in build-exclude.txt) for the names the resources define
PINS=$(dirname "$AP")/pins/res
rm -rf "$PINS"; mkdir -p "$PINS"
grep -v '^#' build-exclude.txt | grep -E '(^|/)R(\.[0-9]+)?\.java$' | sed 's|^|src/main/java/|' > "$(dirname "$AP")/given-r.txt"
java build-tools/PinIds.java "$PINS" "$(dirname "$AP")/given-r.txt" src/main/res "$AAR"/*/res
args=(-S "$PINS" -S src/main/res)
# the app's assets (data files its screens read)
[ -d src/main/assets ] && args+=(-A src/main/assets)
pkgs=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
  # only libraries that actually have resources need an R class
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP" ] && pkgs+=("$p")
  fi
done
# the app's module packages whose R the code names: the packages of the given R files, and a few more
for f in $(cat "$(dirname "$AP")/given-r.txt"); do pkgs+=("$(sed -n 's/^package \([a-zA-Z0-9_.]*\);*/\1/p' "$f" | head -1)"); done
pkgs+=(com.blankj.utilcodex com.cyvarix.taoliapp.fx.common com.taoliweilai.ixrotor com.example.player)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP" | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$FW" -J "$RDIR" -F "$AP" --extra-packages "$extra"
set +x
# drop aapt's javadoc (R.java sources are ~2.5 MB each otherwise; ~3x faster javac)
find "$RDIR" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs; s/\n\s*\n/\n/g' {} +
