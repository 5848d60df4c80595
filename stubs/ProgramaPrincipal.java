// Stand-in for the main program that App starts again, which is another program: it writes the
// arguments it was started with, one a line, into argumentos.txt beside its own jar.
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class ProgramaPrincipal {
	public static void main(String[] args) throws Exception {
		Path jar = Paths.get(ProgramaPrincipal.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.write(jar.resolveSibling("argumentos.txt"), Arrays.asList(args));
	}
}
