#!/usr/bin/env bash
# Run by the build (generate-sources): puts the AARs' classes on the class path and compiles the
# app's and the AARs' resources with Debian's aapt into R classes and the resource APK Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aar-res $T/resources.ap_ $T/classes && mkdir -p $T/aar $T/classes $T/test-classes
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d $T/aar/$n 2>/dev/null || true
  out=$T/classes; case $n in monitor-*|espresso-*) out=$T/test-classes;; esac
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
done

RES=""; PKGS=""
for d in $T/aar/*; do
  case $d in */monitor-*|*/espresso-*) continue;; esac
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then
    python3 tools/aapt1.py $d/res $T/aar-res/$(basename $d)
    RES="$RES -S $T/aar-res/$(basename $d)"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES --extra-packages "${PKGS#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ | grep -v "^nothing matches overlay" || true
[ -f $T/resources.ap_ ] || exit 1
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=lanletor.loseweight.caloriecounter.diet.myfitnesspal
PROPS
