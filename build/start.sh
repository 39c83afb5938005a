#!/usr/bin/env bash
# Starts the program: the backend replacement with its sample data, and the app under Robolectric
# from its launcher intent, printing what the screen shows and reading a user's actions from stdin.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout)
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$repo/org/robolectric/android-all/15-robolectric-14663667-2" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore net.melvelin.mall.Start
