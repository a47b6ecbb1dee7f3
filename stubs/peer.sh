#!/bin/sh
# Starts the stand-in for the remote computer (stubs/peer/.../Peer.java) on 127.0.0.1:PORT:
#   stubs/peer.sh PORT [LINE ...]
# It sends the LINEs (READY if none) on each connection, then each line typed on standard input,
# and prints each line it receives.
cd "$(dirname "$0")/.." || exit 1
[ -f target/test-classes/com/lantabex/android/jump/peer/Peer.class ] || mvn -q -B test-compile >&2 || exit 1
exec java -cp target/test-classes com.lantabex.android.jump.peer.Peer "$@"
