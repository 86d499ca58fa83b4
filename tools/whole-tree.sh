#!/usr/bin/env bash
# Compiles the whole tree (src/main/java and stubs/, the include lists ignored) and writes every error,
# with its src/main/java path, to target/whole-tree-errors.txt (Kotlin first; while Kotlin fails, javac
# is run on the Java files alone, with the sources on its sourcepath, so that their errors show too,
# beside noise about classes that live in Kotlin files). tools/left-out.txt lists the files that stay out
# of the build (README); their errors are set aside in target/whole-tree-errors-kept.txt.
# With --cycle, the files of tools/left-out.txt are left out of the compile itself (a hard-linked copy of the
# tree without them, target/cycle-src), so that what still uses them shows: target/cycle-errors.txt.
set -u
cd "$(dirname "$0")/.."
mkdir -p target
src=src/main/java
out=target/whole-tree-errors.txt
if [ "${1:-}" = --cycle ]; then
  src=target/cycle-src
  out=target/cycle-errors.txt
  rm -rf "$src" && cp -al src/main/java "$src"
  (cd "$src" && xargs rm -f < ../../tools/left-out.txt)
fi
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx${WHOLE_TREE_XMX:-8g} -Xss8m"
mvn -B -Dwhole -Dmain.src.dir="$src" compile > target/whole-tree.log 2>&1
rc=$?
here="$PWD/"
grep -E '^\[ERROR\] (file:|/)' target/whole-tree.log | sed -e 's#^\[ERROR\] ##' -e 's#^file://##' -e "s#$here##" -e "s#^$src/#src/main/java/#" | awk '!seen[$0]++' > "$out"
if grep -q 'kotlin-maven-plugin.*:compile' target/whole-tree.log && [ "$rc" -ne 0 ]; then
  mvn -B -q -Dwhole dependency:build-classpath -Dmdep.outputFile=target/whole-classpath.txt -Dmdep.includeScope=provided > /dev/null 2>&1 \
    || mvn -B -q -Dwhole dependency:build-classpath -Dmdep.outputFile=target/whole-classpath.txt > /dev/null 2>&1
  find $src stubs -name '*.java' 2>/dev/null > target/whole-java-files.txt
  rm -rf target/whole-javac && mkdir -p target/whole-javac
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -implicit:none -d target/whole-javac \
    -cp "target/classes:$(cat target/whole-classpath.txt)" \
    -sourcepath $src:stubs:target/generated-sources/aapt @target/whole-java-files.txt > target/whole-javac.log 2>&1
  grep -E "^($src|stubs)/.*: error:" target/whole-javac.log | sed -E -e "s#^$src/#src/main/java/#" -e 's#^([^:]+):([0-9]+): error: #\1:\2: (javac) #' >> "$out"
fi
echo "whole tree: $(wc -l < "$out") errors in $(cut -d: -f1 "$out" | sort -u | wc -l) files; see $out (maven rc $rc)"
kept="$out"
if [ "$src" = src/main/java ]; then
  # the errors of files that stay out of the build (tools/left-out.txt) set aside
  kept=target/whole-tree-errors-kept.txt
  sed 's#^#src/main/java/#; s#$#:#' tools/left-out.txt > target/left-out-prefixes.txt
  grep -v -F -f target/left-out-prefixes.txt "$out" > "$kept"
fi
echo "without tools/left-out.txt: $(grep -vc '(javac)' "$kept") Kotlin, $(grep -c '(javac)' "$kept") javac; see $kept"
