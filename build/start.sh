#!/usr/bin/env bash
# Starts the program: the backend replacement with its sample data, and the app under Robolectric
# from its launcher intent, printing what the screen shows and reading a user's actions from stdin.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
android_all=$(tr ':' '\n' < target/test-classpath.txt | grep '/android-all-' | head -n 1)
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$(dirname "$android_all")" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore net.melvelin.mall.Start
