#!/usr/bin/env bash
# The start: builds, starts the stand-in server, launches LoginActivity under Robolectric, logs in
# through the form when given a user and password, writes a PNG of the screen it ends on
# (target/start.png) and prints that screen's texts.
#   scripts/start.sh [USER PASS]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -o test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.user="${1:-}" -Dstart.pass="${2:-}" -Dstart.png="$PWD/target/start.png" \
  | sed -n '/^=== screen/,/^\[INFO\] Tests run/p' | grep -v '^\[INFO\]'
