/*
 * Tests App.main, which copies an update folder over an installation folder, removes the update
 * folder and then starts a given jar with the remaining arguments. atualizar builds both trees,
 * runs App.main and checks the copy and removal. One test compiles and packages a jar that records
 * its arguments; the other passes a jar path that does not exist.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.spi.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private void atualizar(String executavel) throws Exception {
		Path raiz = pasta.newFolder("instalacao").toPath();
		Files.write(raiz.resolve("a.txt"), Arrays.asList("velho"));
		Files.createDirectories(raiz.resolve("temp/sub"));
		Files.write(raiz.resolve("temp/a.txt"), Arrays.asList("novo"));
		Files.write(raiz.resolve("temp/sub/b.txt"), Arrays.asList("b"));
		// Argument order is installation root, update folder, jar path, then the arguments handed
		// on to the jar.
		App.main(new String[] { raiz.toString(), raiz.resolve("temp").toString(), executavel, "carga" });
		assertEquals(Arrays.asList("novo"), Files.readAllLines(raiz.resolve("a.txt")));
		assertEquals(Arrays.asList("b"), Files.readAllLines(raiz.resolve("sub/b.txt")));
		assertFalse(Files.exists(raiz.resolve("temp")));
	}

	@Test
	public void atualizaEIniciaOProgramaPrincipal() throws Exception {
		File classes = pasta.newFolder("classes");
		File jar = new File(pasta.getRoot(), "Principal.jar");
		assertEquals(0, ToolProvider.findFirst("javac").get().run(System.out, System.err, "-d", classes.getPath(), "stubs/ProgramaPrincipal.java"));
		assertEquals(0, ToolProvider.findFirst("jar").get().run(System.out, System.err, "--create", "--file", jar.getPath(), "--main-class", "ProgramaPrincipal", "-C", classes.getPath(), "."));
		atualizar(jar.getPath());
		Path registro = pasta.getRoot().toPath().resolve("argumentos.txt");
		// Polls at most 200 times, 100 ms apart (about 20 s), until the file is non-empty, so an
		// empty, just-created file is not read.
		for (int i = 0; i < 200 && !(Files.exists(registro) && Files.size(registro) > 0); i++) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList("carga"), Files.readAllLines(registro));
	}

	@Test
	public void semExecutavelCopiaENaoIniciaNada() throws Exception {
		// Only the copy and removal are asserted; nothing checks whether a process was started.
		atualizar(new File(pasta.getRoot(), "inexistente.jar").getPath());
	}
}
