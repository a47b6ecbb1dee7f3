package com.lantabex.android.jump.lib.classes;

// ServerProtocolType is declared as a nested enum in ServerContact.
