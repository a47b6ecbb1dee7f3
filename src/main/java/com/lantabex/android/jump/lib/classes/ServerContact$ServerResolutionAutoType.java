package com.lantabex.android.jump.lib.classes;

// ServerResolutionAutoType is declared as a nested enum in ServerContact.
