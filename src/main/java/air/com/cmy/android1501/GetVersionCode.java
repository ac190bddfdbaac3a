package air.com.cmy.android1501;

public class GetVersionCode {
	public static void main(String[] args) {
		// Fixed literal, so this always prints 1.0.0 regardless of build.
		String versionName = "1.0.0";
		System.out.println(versionName);
	}
}
