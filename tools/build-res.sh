#!/usr/bin/env bash
# Links the app's resources with those of its Android libraries (AARs, copied by the
# maven-dependency-plugin into target/aar-files) using Debian's aapt, and puts the libraries'
# classes on the class path.
#   target/generated-sources/r   R classes of the app and of each library package
#   target/resources.apk         the linked resources that Robolectric reads
#   target/classes               each AAR's classes.jar (and libs/*.jar), unpacked
#   target/test-libs             classes.jar of test-only AARs
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-libs" "$T/generated-sources/r" "$T/res"
TEST_AARS=" androidx.test.monitor androidx.test.espresso-idling-resource "

# Drop unpacked AARs that are no longer dependencies (or were named another way before).
for dir in "$T"/aars/*/; do [ -d "$dir" ] && [ ! -f "$T/aar-files/$(basename "$dir").aar" ] && rm -rf "$dir"; done
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$T/aars/$name" ] || unzip -qo "$aar" -d "$T/aars/$name"
done

res_args=()
packages=()
for dir in "$T"/aars/*/; do
  name=$(basename "$dir")
  if [[ "$TEST_AARS" == *" $name "* ]]; then
    cp "$dir/classes.jar" "$T/test-libs/$name.jar"
    continue
  fi
  if [ ! -e "$T/classes/.unpacked-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$T/classes"; done
    touch "$T/classes/.unpacked-$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Two fixes this aapt needs: attributes of the android: namespace re-declared with a
    # format, and <id name="x"/>, which it refuses (it takes <item type="id" name="x"/>).
    rm -rf "$T/res/$name"
    cp -r "$dir/res" "$T/res/$name"
    find "$T/res/$name" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
      's{<attr\b([^>]*)>}{my $a=$1; $a=~s/\s+format="[^"]*"// if $a=~/name="android:/; "<attr$a>"}ge;
       s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g'
    res_args+=(-S "$T/res/$name")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.apk" \
  --extra-packages "$extra"

# Where Robolectric finds the manifest, resources and assets.
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.dordario.ev
PROPS
