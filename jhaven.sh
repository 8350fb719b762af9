#!/bin/sh
# Starts jHAVEN in the QMS host on Equinox, from the bundles that `mvn package` gathers in target/plugins.
# Settings: JHAVEN_WORKSPACE (the workspace, default ~/jhaven-workspace), QMS_ARTIFACTS (the artifacts
# folder, default <workspace>/artifacts), QMS_USER (who signs in, default the OS user; empty: nobody).
# Further arguments go to Eclipse, e.g. -debug <options file>.
plugins="$(cd "$(dirname "$0")" && pwd)/target/plugins"
workspace="${JHAVEN_WORKSPACE:-$HOME/jhaven-workspace}"
configuration="$HOME/.jhaven/configuration"
mkdir -p "$workspace" "$configuration"
bundles=
for jar in "$plugins"/*.jar; do
	case "${jar##*/}" in
	org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue ;;
	org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) start=@2:start ;;
	org.eclipse.core.runtime-*) start=@start ;;
	*) start= ;;
	esac
	bundles="$bundles${bundles:+,}reference:file:$jar$start"
done
cat > "$configuration/config.ini" <<END
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=org.ifmc.qms.application
END
exec java "-Dqms.artifacts=${QMS_ARTIFACTS:-$workspace/artifacts}" ${QMS_USER+"-Dqms.user=$QMS_USER"} \
	"-Dosgi.framework=file:$(echo "$plugins"/org.eclipse.osgi-*.jar)" -jar "$plugins"/org.eclipse.equinox.launcher-*.jar \
	-install "$plugins" -configuration "file:$configuration" -data "file:$workspace" -clean -consoleLog "$@"
