#!/bin/bash
# Links the app's resources with those of the AAR libraries: R classes for every package, and the resource APK that Robolectric loads.
set -e
libs=../android-libs/target/aar
out=target/generated-sources/r
mkdir -p $out target/test-classes/com/android/tools
res=(); pkgs=()
for d in $libs/*/; do
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ -f $d/R.txt ] && [ -s $d/R.txt ] && pkgs+=($p)
done
# aapt reads ids only as <item type="id">
grep -rlE '<id name=' $libs/*/res/values* | xargs -r sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g'
# android:lStar is newer than the framework resources that aapt links against
sed -i '/<attr name="android:lStar"\/>/d' $libs/core/res/values/values.xml
assets=(); [ -d ../src/main/assets ] && assets=(-A ../src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $out -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  "${assets[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.altatra.app
P
