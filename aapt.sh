# Builds the app's resources with Debian's aapt (run by Maven in generate-sources; see README.md).
# Unpacks each AAR from target/aar, puts its classes into target/classes, and compiles the app's res/
# with every AAR's res/ into target/resources.ap_ (for Robolectric) and R.java files (app + libraries).
set -e
T=${T:-target}; G=${G:-$T/generated-sources/r}; C=${C:-$T/classes}; mkdir -p $G $C
S=""; P=""
for a in target/aar/*.aar; do
  d=${a%.aar}; [ -d $d ] || { mkdir -p $d; unzip -q -o $a -d $d; }
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $C -x 'META-INF/*' 2>/dev/null || true
  if [ -d $d/res ] && ! grep -q "package=\"android.support" $d/AndroidManifest.xml; then S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J $G -F $T/resources.ap_ --extra-packages ${P#:}
rm -f $G/com/alvovik/taskdaily/Manifest.java # the committed Manifest.java holds the permission names
