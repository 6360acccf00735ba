#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the AARs' classes on the class paths, links the app's
# and the AARs' resources with aapt2 (keeping every id of the committed R.java), writes the
# library R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target A=target/aar G=target/generated-sources/r R=src/main/java/com/obsanor/eradev/R.java
rm -rf $A $G target/r-all
mkdir -p $A $G target/r-all target/classes target/test-classes/com/android/tools
runtime=($(tr : ' ' < target/aar-runtime.txt))
all=($(tr : ' ' < target/aar-test.txt))
res=() pkgs=()
for aar in "${all[@]}"; do
  d=$A/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=target/test-classes
  if [[ " ${runtime[*]} " == *" $aar "* ]]; then
    out=target/classes
    if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; res=(-R "$d/res.zip" "${res[@]}"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
done

# type/name value, one line a resource of an R.java
ids() {
  sed -nE 's/.*static final class ([a-z]+).*/C \1/p; s/.*static final int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+);.*/\1 \2/p' "$1" |
    awk '$1 == "C" { t = $2; next } { print t "/" $1, $2 }' | sort
}
ids $R | awk '{ split($1, a, "/"); n = a[2]; if (a[1] == "style") gsub(/_/, ".", n); print "com.obsanor.eradev:" a[1] "/" n " = " $2 }' > target/stable-ids.txt

aapt2 compile --dir src/main/res -o target/app-res.zip
aapt2 link -o target/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${res[@]}" -R target/app-res.zip \
  --stable-ids target/stable-ids.txt --java target/r-all --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
(cd target/r-all && find . -name R.java ! -path ./com/obsanor/eradev/R.java -exec cp --parents {} "$T/generated-sources/r" \;)
join <(ids $R) <(ids target/r-all/com/obsanor/eradev/R.java) |
  awk '$2 != $3 { print "build-res: " $1 " linked as " $3 ", committed as " $2; bad = 1 } END { exit bad }'

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obsanor.eradev\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
