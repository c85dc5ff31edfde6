# Build step (run by Maven at generate-sources): unzips the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes into target/classes, makes their res readable by Debian's
# aapt (v1), then writes the R classes, target/resources.ap_ and Robolectric's test_config.
set -e
T=target; rm -rf $T/lres $T/generated-sources/r; mkdir -p $T/lres $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aars/*.aar; do a=$(basename $f .aar); d=$T/aars/$a; rm -rf $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  pk=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  if [ -d $d/res ]; then cp -r $d/res $T/lres/$a; S="$S -S $T/lres/$a"; P="$P:$pk"; fi; done
python3 tools/prep-res.py $T/lres
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "${P#:}:com.jallenia.calendar:com.jallenia.base:com.jallenia.ad" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cstscalendar.fish
P
