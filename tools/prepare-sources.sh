#!/usr/bin/env bash
# Lays out target/active-src: a link to each file of src/main/java that the build compiles.
# Left out are the files named in tools/excluded-sources.txt (those that don't compile yet, each
# group with its reason) and com/dordario/ev/R.java, a copy of the R that aapt makes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/active-src
# The AARs are copied afresh each build (maven-dependency-plugin, next in this phase), so none stays
# behind from an earlier dependency list or naming; tools/build-res.sh drops their unpacked copies.
rm -rf target/aar-files
rm -rf "$out"
mkdir -p "$out"
grep -v '^\s*\(#\|$\)' tools/excluded-sources.txt | sed 's/\s*$//' | sort -u > target/excluded.lst
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | { grep -vxF -f target/excluded.lst || true; } | { grep -vx 'com/dordario/ev/R.java' || true; } \
  | while read -r f; do
      mkdir -p "$out/$(dirname "$f")"
      ln -s "$PWD/src/main/java/$f" "$out/$f"
    done
