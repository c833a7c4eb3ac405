#!/bin/sh
# Stand-in for the installer .exe that the service rolls out: it installs nothing, it records that
# it ran and with which arguments in the file beside it, its own name with .log added.
printf "%s\n" "$*" >> "$0.log"
