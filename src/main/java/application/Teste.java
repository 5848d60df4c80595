/*
 * Starts the updater jar as a separate process with fixed arguments, as a manual way to exercise
 * it.
 */
package application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Teste {

	public static void main(String[] args) {
		try {
			List<String> command = new ArrayList<>();
			command.add("java");
			command.add("-jar");
			command.add("/Users/dev/Documents/devSicapEstadoJava11/workspace/SicapEstado/SicapUpdate.jar");
			// Arguments after the jar follow the order the updater reads them: install folder,
			// staging folder, jar to restart, then a string passed through unchanged.
			command.add("/Users/dev/Documents/devSicapEstadoJava11/workspace/SicapEstado");
			command.add("/Users/dev/Documents/devSicapEstadoJava11/workspace/SicapEstado/temp");
			command.add("/Users/dev/Documents/devSicapEstadoJava11/workspace/SicapEstado/SicapEstado0.0.6-BETA.jar");
			command.add("eyJyZW1lc3NhIjoxLCJleGVyY2ljaW8iOjIwMTksInVzdWFyaW8iOiJUZXN0ZSIsImNoYXZlIjoiMjUwNTMwODMwMDAxMDgtMjAxOS0xIiwic3RhdHVzIjpmYWxzZSwidW5pZGFkZUdlc3RvcmEiOnsiaWQiOiIyNTA1MzA4MzAwMDEwOCIsIm5vbWUiOiJTRUNSRVRBUklBIERBIEVEVUNBw4fDg08gSlVWRU5UVURFIEUgRVNQT1JURVMgIiwicG9kZXIiOjEsImZpbGhhUHJpbmNpcGFsIjpmYWxzZSwib3BjYW8iOiJRIiwiaWREaXZpc2FvIjo4fX0=");
			
			ProcessBuilder builder = new ProcessBuilder(command);
			Process process = builder.start();
			// Only the process handle is printed; the child's output is not read and its exit is
			// not awaited.
			System.out.println(process.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
