/*
 * Feeds a command to a child sh or su through its standard input and returns what the shell
 * printed. Each collected line ends in a newline. Any exception, such as su not existing, leaves
 * its text in errorMsg.
 */
package com.yx.general;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ShellUtils {
	public static class CommandResult {
		/**
		 * Empty, not null, for a stream that printed nothing.
		 */
		public String successMsg = "";
		public String errorMsg = "";
	}

	/**
	 * Runs the command in sh, or in su when root, and collects what it printed on each stream.
	 */
	public static CommandResult execCommand(String command, boolean root) {
		CommandResult result = new CommandResult();
		try {
			Process process = Runtime.getRuntime().exec(root ? "su" : "sh");
			OutputStream os = process.getOutputStream();
			// The trailing exit ends the shell after the command, which closes its output streams
			// so that the reads below reach end of stream.
			os.write((command + "\nexit\n").getBytes());
			os.close();
			result.successMsg = read(process.getInputStream());
			result.errorMsg = read(process.getErrorStream());
			process.waitFor();
		} catch (Exception e) {
			result.errorMsg = e.toString();
		}
		return result;
	}

	private static String read(InputStream in) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder text = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			text.append(line).append('\n');
		}
		reader.close();
		return text.toString();
	}
}
