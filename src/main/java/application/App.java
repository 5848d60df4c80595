/*
 * Applies a staged update and restarts the program from four arguments: install folder, staging
 * folder, jar to start, and a string passed on to that jar. Copy, delete and launch run in that
 * order, and a failure in the copy or delete step shows a dialog and exits with its own code, so
 * the jar is not restarted after a failed step.
 */
package application;

import java.io.File;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * Finishes an update: copies the files staged in the temp folder over the install folder,
 * removes the temp folder, then starts the main jar again.
 */
public class App{
	private static File pastaRaiz;
	private static File pastaTemp;
	private static File pathExecutavel;
	private static String info;
	
	public static void main(String[] args) {
		carregarArgumentos(args);
		
		try {
			// Files are merged into the install folder, overwriting same-named files, and this
			// must finish before the staging folder is deleted below.
			FileUtils.copyDirectory(pastaTemp, pastaRaiz);
		}catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
					null, "Erro ao salvar arquivos na pasta. Verifique se tem permissão de cópia na pasta "
							+ "de instalação ou se o Øß Estado está aberto. \nTente novamente executar o SICAP Estado.", "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit(-5);
		}
		
		try {
			FileUtils.deleteDirectory(pastaTemp);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
					null, "Erro ao apagar os arquivos da pasta temporária. Verifique se tem permissão de exclusão na pasta (e subpastas) de instalação. \nTente novamente executar o SICAP Estado.", "Erro", JOptionPane.ERROR_MESSAGE);
			System.exit(-6);
		}
		
		try {
			// A missing path or one that is not a regular file skips the launch with only a
			// console note, and no error code is set.
			if (pathExecutavel != null && pathExecutavel.exists() && pathExecutavel.isFile()) {
				String[] cmd = { "java", "-jar", pathExecutavel.getAbsolutePath(),  info };
				// The child process is not waited for, so this program ends while the restarted
				// jar keeps running.
				Runtime.getRuntime().exec(cmd);
			} else {
				System.out.println("O terceiro argumento eh nulo ou nao existe ou nao eh um arquivo.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
					null, "Fala ao inicializar o Sistema. Inicie novamente o SICAP Estado", "Aviso", JOptionPane.WARNING_MESSAGE);
			System.exit(-7);
		}	
	}
	
	private static void carregarArgumentos(String[] args) {
		// With fewer than four arguments all four fields stay null, so the copy step receives null
		// folders.
		if (args != null && args.length > 3) {
			pastaRaiz = new File(args[0]);
			pastaTemp = new File(args[1]);
			pathExecutavel = new File(args[2]);
			info = args[3];
		}
	}
}
