#!/usr/bin/env bash
# Starts the app: the backend stand-in (stubs/server) on 127.0.0.1, then the launcher activity under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
cp="target/test-classes:target/classes:$(cat target/test-cp.txt)"
if [ -f target/classes/server/Server.class ]; then
  java -cp "$cp" server.Server 8087 stubs/server/seed.json &
  trap 'kill $! 2>/dev/null' EXIT
fi
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')
java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "$cp" launcher.StartApp
