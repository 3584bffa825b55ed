/*
 * Starts the chat server and client as separate JVMs, each optionally under the agent jar with a
 * named connector, with a relay socket between them that copies bytes both ways and records what
 * the client sends. A run types a line into the client and waits for the server to print it, then
 * sends a reply back the same way. The recorded client bytes are the result: the whole line
 * without connectors, only a newline with them.
 */
package tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The chat as two programs started like the README's commands, the client reaching the server
 * through a relay that records what the client sends on the first connection.
 */
public class ChatTest {

    @Test
    public void withTheConnectorsClientLinesGoOverPort5000() throws Exception {
        // only ClientAround's acknowledgement crosses the first connection
        assertEquals("\n", chat("Connector.ChangeServerCommunicationConnector", "Connector.ChangeClientCommunicationConnector"));
    }

    @Test
    public void plainLinesGoOverTheOneConnection() throws Exception {
        assertEquals("hello\n", chat(null, null));
    }

    private String chat(String serverConnector, String clientConnector) throws Exception {
        // Port 0 lets the system pick a free port; closing it leaves that number for the server
        // process to bind.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        ServerSocket relay = new ServerSocket(0);
        StringBuffer serverOut = new StringBuffer();
        StringBuffer clientOut = new StringBuffer();
        Process server = start(serverConnector, serverOut, "server", "" + port);
        Process client = null;
        try {
            // The relay connects to the server port only after the client arrives, and this wait
            // makes sure the server is listening by then.
            await(serverOut, "Waiting for the client");
            client = start(clientConnector, clientOut, "client", "localhost", "" + relay.getLocalPort());
            // accept runs once, so only the client's first connection goes through the relay.
            Socket fromClient = relay.accept();
            Socket toServer = new Socket("localhost", port);
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            pump(fromClient.getInputStream(), toServer.getOutputStream(), sent);
            pump(toServer.getInputStream(), fromClient.getOutputStream(), new ByteArrayOutputStream());
            await(clientOut, "Connected");
            type(client, "hello");
            await(serverOut, "> hello\n");
            type(server, "back");
            await(clientOut, "> back\n");
            // UTF-16BE takes two bytes per character, so "hello\n" arrives as 12 bytes.
            return new String(sent.toByteArray(), "UTF-16BE");
        } finally {
            relay.close();
            server.destroy();
            server.waitFor();
            if (client != null) {
                client.destroy();
                client.waitFor();
            }
        }
    }

    /**
     * Launches java from the running java.home with target/classes and every jar in target/lib;
     * the connector, when given, becomes the agent's option string.
     */
    private static Process start(String connector, final StringBuffer out, String... args) throws Exception {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + "/bin/java");
        if (connector != null) {
            command.add("-javaagent:target/security-jasco.jar=" + connector);
        }
        command.add("-cp");
        command.add("target/classes" + File.pathSeparator + "target/lib/*");
        command.add("encryption.chat.Program");
        command.addAll(java.util.Arrays.asList(args));
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        pump(process.getInputStream(), new OutputStream() {
            public void write(int b) {
                // One char per byte suits ASCII output; StringBuffer is synchronized, so await can
                // read it while this thread appends.
                out.append((char) b);
            }
        }, new ByteArrayOutputStream());
        return process;
    }

    private static void type(Process process, String line) throws Exception {
        process.getOutputStream().write((line + "\n").getBytes());
        process.getOutputStream().flush();
    }

    private static void await(StringBuffer out, String text) throws Exception {
        // Polls every 50 ms at most 200 times, about 10 seconds, then fails showing all output so
        // far.
        for (int i = 0; i < 200 && out.indexOf(text) < 0; i++) {
            Thread.sleep(50);
        }
        if (out.indexOf(text) < 0) {
            fail("no \"" + text + "\" in: " + out);
        }
    }

    /** Copies in to out on its own thread, keeping a copy of what passes. */
    private static void pump(final InputStream in, final OutputStream out, final ByteArrayOutputStream copy) {
        Thread thread = new Thread() {
            public void run() {
                try {
                    int b;
                    // Each byte goes to copy before out; a read or write exception, such as a
                    // socket closing at teardown, ends the thread quietly.
                    while ((b = in.read()) != -1) {
                        copy.write(b);
                        out.write(b);
                        out.flush();
                    }
                } catch (Exception e) {
                }
            }
        };
        // Daemon threads do not keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
    }
}
