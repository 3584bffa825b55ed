/*
 * main opens one socket, as a server by accepting the first client on the given port or as a
 * client by connecting, then hands its two streams to a Program. A daemon thread runs receive
 * while the main thread runs send. Both fetch their stream through the getter on every line rather
 * than holding the field.
 */
package encryption.chat;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A line chat over one socket: "server PORT" waits for the client, "client HOST PORT" connects.
 * Lines typed are sent through getSwSender and lines received are read from getSrReceiver, so
 * the aspects can move either stream to another connection.
 */
public class Program {

    public DataOutputStream swSender;
    public DataInputStream srReceiver;

    public DataOutputStream getSwSender() {
        return swSender;
    }

    public DataInputStream getSrReceiver() {
        return srReceiver;
    }

    public static void main(String[] args) throws IOException {
        Socket socket;
        if (args.length == 2 && args[0].equals("server")) {
            ServerSocket server = new ServerSocket(Integer.parseInt(args[1]));
            System.out.println("Waiting for the client on port " + args[1] + "...");
            // accept blocks until one client connects; only that first connection is used.
            socket = server.accept();
        } else if (args.length == 3 && args[0].equals("client")) {
            socket = new Socket(args[1], Integer.parseInt(args[2]));
        } else {
            System.out.println("Usage: server PORT | client HOST PORT");
            return;
        }
        System.out.println("Connected: type a line and press Enter.");
        final Program program = new Program();
        program.swSender = new DataOutputStream(socket.getOutputStream());
        program.srReceiver = new DataInputStream(socket.getInputStream());
        Thread receiver = new Thread() {
            public void run() {
                program.receive();
            }
        };
        // Daemon, so the JVM can exit when send returns at end of input even though receive is
        // still blocked reading.
        receiver.setDaemon(true);
        receiver.start();
        program.send(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Sends each line typed, until the input ends. */
    public void send(BufferedReader input) throws IOException {
        String line;
        while ((line = input.readLine()) != null) {
            DataOutputStream out = getSwSender();
            // writeChars writes each char as two bytes, so the peer must read them back with
            // readChar, as receive does; the trailing newline marks the end of the line.
            out.writeChars(line + "\n");
            out.flush();
        }
    }

    /** Shows each line received; the program ends when the other side closes. */
    public void receive() {
        try {
            while (true) {
                DataInputStream in = getSrReceiver();
                StringBuffer line = new StringBuffer();
                char c;
                // readChar blocks until two bytes arrive; when the peer closes, it throws
                // EOFException, which reaches the catch below.
                while ((c = in.readChar()) != '\n') {
                    line.append(c);
                }
                System.out.println("> " + line);
            }
        } catch (Exception e) {
            System.out.println("Connection closed.");
            // Exiting here also stops the main thread's send loop.
            System.exit(0);
        }
    }
}
