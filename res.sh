# Unpacks the AARs and makes R with aapt.
set -e
cd target
mkdir -p r
for a in dependency/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -J r -F res.apk \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:}
javac -d classes $(find r -name R.java)
