#!/bin/sh
# Unpacks the AARs and makes R and Robolectric's resource package with Debian's aapt.
set -e
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $fw ] || { apt-get update -q && apt-get install -yq aapt android-framework-res; }
res="" packages=resources:firstopen
for aar in target/dependency/*.aar; do
  dir=target/aar/$(basename $aar .aar)
  rm -rf $dir && mkdir -p $dir && unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d target/classes
  if [ -d $dir/res ]; then
    find $dir/res -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
mkdir -p target/r
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I $fw -J target/r --extra-packages $packages -F target/app.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
