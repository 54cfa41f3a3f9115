#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# builds R.java (app and libraries) and the resource package with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds that package.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; gen=$target/generated-sources/r; res=$target/aar-res
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" "$target/classes" "$gen" "$res" "$target/test-classes/com/android/tools"

for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [[ -d $aars/$name && $aars/$name -nt $aar ]] || { rm -rf "${aars:?}/$name"; unzip -oq "$aar" -d "$aars/$name"; }
done

args=(); pkgs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [[ $name != monitor && ! -e $target/classes/.aar-$name ]]; then
    [[ -f $dir/classes.jar ]] && unzip -oq "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -oq "$jar" -d "$target/classes"; done
    touch "$target/classes/.aar-$name"
  fi
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    rm -rf "${res:?}/$name"; cp -r "$dir/res" "$res/$name"
    # aapt1 reads no <id name="x"/>: rewrite it the old way
    find "$res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # nor a format on a platform attribute, nor an @id used before its @+id
    find "$res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$res/$name" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
    if [[ -n $ids ]]; then
      mkdir -p "$res/$name/values"
      { echo '<resources>'; for id in $ids; do echo "<item type=\"id\" name=\"$id\"/>"; done; echo '</resources>'; } > "$res/$name/values/aapt-ids.xml"
    fi
    args+=(-S "$res/$name")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$framework" "${assets[@]}" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.sl.qcpdj
PROPS
