#!/bin/sh
# Starts the app under Robolectric, the stand-in for the phone (stubs/start/.../Start.java), and
# hands it standard input. An argument names the activity to start instead of the launcher's,
# e.g. .lib.activities.AppActivation; a second names the intent's action, e.g.
# .lib.activities.DisplayContactList android.intent.action.CREATE_SHORTCUT. A third names its data,
# e.g. .lib.activities.ServerController android.intent.action.VIEW jump://127.0.0.1:5900.
cd "$(dirname "$0")/.." || exit 1
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt >&2 || exit 1
exec java -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
	-Dstart.activity="$1" -Dstart.action="$2" -Dstart.data="$3" -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" \
	com.lantabex.android.jump.start.Start
