package com.lantabex.android.jump.lib.classes;

import java.io.Serializable;

/**
 * The RDP startup program and its working directory, stored inside ServerContact and passed to
 * RDPProtocol.SetAlternateShell.
 */
public class RDPStartupOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	private String program;
	private String workingDirectory;

	public final String getProgram() {
		return program;
	}

	public final void setProgram(String program) {
		this.program = program;
	}

	public final String getWorkingDirectory() {
		return workingDirectory;
	}

	public final void setWorkingDirectory(String workingDirectory) {
		this.workingDirectory = workingDirectory;
	}
}
