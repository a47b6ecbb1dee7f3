package com.lantabex.android.jump.lib.classes;

// ServerConnectionType is declared as a nested enum in ServerContact.
