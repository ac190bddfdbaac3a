/*
 * Prints the first line of the bundled version.txt resource to standard output.
 */
package air.com.cmy.android1501;

import java.util.Scanner;

public class GetVersionCode {
	public static void main(String[] args) {
		// The resource name resolves relative to this class's package; an empty resource makes
		// nextLine throw NoSuchElementException.
		String versionName = new Scanner(GetVersionCode.class.getResourceAsStream("version.txt")).nextLine();
		System.out.println(versionName);
	}
}
