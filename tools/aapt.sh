#!/bin/bash
# Puts the AndroidX AARs that Maven copied into target/ on the class path (test-only ones on the
# test class path), then links src/main/res with their res through Debian's aapt into the R
# classes and the resources apk that Robolectric loads.
set -e
cd target
rm -rf aars
for a in aar/*.aar aar-test/*.aar; do
  d=aars/$(basename $a .aar)
  out=classes; [[ $a == aar-test/* ]] && out=test-classes
  mkdir -p $d $out && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# Debian's aapt reads neither aapt2's <id name=""/> nor core's android:lStar attribute.
find aars -path '*/res/*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages ${pkgs#:} -F resources.ap_
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
