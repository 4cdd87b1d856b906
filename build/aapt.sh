#!/bin/bash
# Android resources and AAR classes for a plain Maven build. Called by exec-maven-plugin in
# generate-sources with the project base directory as working directory.
#
# Input:  target/aar/*.aar  every AAR dependency, copied there by maven-dependency-plugin
#                           (copy-dependencies: its unpack goals have no unarchiver for .aar).
# Output: target/classes/**             the AARs' classes.jar contents (=> compile + test class path)
#         target/generated-sources/aapt  R.java for the app package and every AAR package with res/
#         target/resources.ap_           binary resource table + compiled XML + assets (Robolectric)
#
# Pinned ids: src/main/java/androidx/cardview/R.java is checked in with fixed ids (attr 0x7f04....,
# color 0x7f06...., dimen 0x7f07...., style 0x7f12....). A generated public.xml pins those names to
# those ids. aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty, so every
# other resource type is pinned too (one anchor entry each, type ids from 0x02 up, 0x01 left empty),
# and types whose pinned entry index exceeds their entry count are padded with dummy entries.
set -euo pipefail

target=${1:-target}
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pinned_r=${PINNED_R:-src/main/java/androidx/cardview/R.java}
manifest=src/main/AndroidManifest.xml
aar_dir=$target/aar
gen=$target/generated-sources/aapt
gen_res=$target/generated-res
apk=$target/resources.ap_
stamp=$target/aapt.stamp

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res missing: apt-get install android-framework-res" >&2; exit 1; }
[ -d "$aar_dir" ] || { echo "$aar_dir missing: maven-dependency-plugin did not copy the AARs" >&2; exit 1; }

# Warm builds: nothing to do when no input changed since the last successful run.
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -z "$(find "$manifest" src/main/res src/main/assets "$aar_dir" "$pinned_r" "$0" -newer "$stamp" 2>/dev/null | head -n1)" ]; then
  exit 0
fi

# 1. Unpack each AAR: classes into target/classes, res/ + manifest into target/aar-unpacked/<name>/.
mkdir -p "$target/classes" "$gen"
res_args=()
packages=()
for a in "$aar_dir"/*.aar; do
  d=$target/aar-unpacked/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || [ -f "$d/AndroidManifest.xml" ]
  if [ -f "$d/classes.jar" ]; then
    # exit code 11 = the excluded name was not in the jar
    unzip -qo "$d/classes.jar" -d "$target/classes" -x META-INF/MANIFEST.MF 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    # androidx.cardview.R is checked in, so aapt must not generate a second one.
    if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# aapt v1: the leftmost -S directory wins a conflict, so the app's res/ comes before the AARs'.
all_res=("${app_res[@]}" "${res_args[@]}")

# 2. Pinned ids: a first pass learns the resource types and entry counts, then public.xml is written.
rm -rf "$gen_res"
if [ -f "$pinned_r" ]; then
  aapt package -f --auto-add-overlay -M "$manifest" "${all_res[@]}" -I "$framework_res" -F "$target/aapt-pass1.ap_"
  mkdir -p "$gen_res/values"
  { aapt dump resources "$target/aapt-pass1.ap_" | sed -n 's/^ *spec resource 0x[0-9a-f]* [^:]*:\([^/]*\)\/\([^:]*\):.*/T \1 \2/p'
    sed -n -e 's/.*static final class \([a-z]*\) .*/C \1/p' -e 's/.*static final int \([A-Za-z0-9_]*\) *= *0x\([0-9a-fA-F]*\);.*/P \1 \2/p' "$pinned_r"
  } | awk '
    function hex(h,   i, v) { v = 0; h = tolower(h); for (i = 1; i <= length(h); i++) v = v * 16 + index("0123456789abcdef", substr(h, i, 1)) - 1; return v }
    function pad(t, n,   s) {
      s = "zz_pinned_id_padding_" t "_" n
      if (t == "dimen") return "    <dimen name=\"" s "\">0dp</dimen>"
      if (t == "color") return "    <color name=\"" s "\">#00000000</color>"
      if (t == "attr") return "    <attr name=\"" s "\" format=\"integer\" />"
      if (t == "style") return "    <style name=\"" s "\" />"
      if (t == "string") return "    <string name=\"" s "\">pad</string>"
      if (t == "id") return "    <item type=\"id\" name=\"" s "\" />"
      if (t == "integer" || t == "bool") return "    <item type=\"" t "\" name=\"" s "\">" (t == "bool" ? "false" : "0") "</item>"
      print "aapt.sh: cannot pad resource type " t > "/dev/stderr"; exit 1
    }
    $1 == "T" { if (!($2 in count)) order[++ntypes] = $2; if (count[$2]++ == 0) first[$2] = $3
                mangled = $3; gsub(/[.:-]/, "_", mangled); real[$2 SUBSEP mangled] = $3; next }
    $1 == "C" { cls = $2; next }
    $1 == "P" && cls != "styleable" { id = tolower($3); pins[++npins] = cls SUBSEP $2 SUBSEP id
                tid = substr(id, 3, 2); pinnedtype[cls] = tid; usedtid[tid] = 1
                e = hex(substr(id, 5)); if (e > maxe[cls] || !(cls in maxe)) maxe[cls] = e }
    END {
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by build/aapt.sh. -->\n<resources>"
      for (i = 1; i <= npins; i++) { split(pins[i], p, SUBSEP)
        name = real[p[1] SUBSEP p[2]]
        if (name == "") { print "aapt.sh: pinned " p[1] "/" p[2] " is not a resource" > "/dev/stderr"; exit 1 }
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%s\" />\n", p[1], name, p[3] }
      next_tid = 2
      for (i = 1; i <= ntypes; i++) { t = order[i]; if (t in pinnedtype) continue
        while (sprintf("%02x", next_tid) in usedtid) next_tid++
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />\n", t, first[t], next_tid++ }
      for (t in maxe) for (n = count[t]; n <= maxe[t]; n++) print pad(t, n)
      print "</resources>"
    }' > "$gen_res/values/public.xml"
  all_res=(-S "$gen_res" "${all_res[@]}")
fi

# 3. The real pass: R.java for the app and every library package, and the resource APK.
rm -rf "$gen.tmp"; mkdir -p "$gen.tmp"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${all_res[@]}" "${assets[@]}" \
  -I "$framework_res" \
  --extra-packages "$extra" \
  -J "$gen.tmp" \
  -F "$apk"

# Replace only R.java files whose content changed, so unchanged resources cause no recompile.
(cd "$gen.tmp" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$gen.tmp/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$gen.tmp/$f" "$gen/$f"; fi
done
rm -rf "$gen.tmp"
touch "$stamp"
