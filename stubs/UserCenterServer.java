/*
 * Stand-in for the user-center server (a sign-in service, not part of this project), for tests and
 * tries only. It keeps accounts in memory, answers the wire protocol of the design over HTTP on
 * 127.0.0.1, and "sends" each verification code by printing it.
 *
 * java stubs/UserCenterServer.java PORT [name:password:phone ...] (an empty phone binds nothing)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class UserCenterServer {
    static final class Account {
        long id;
        String name = "", password = "", email = "", phone = "", session = "", code;
        int regState;
    }

    private static final Account NONE = new Account();
    private final Map<String, Account> accounts = new HashMap<>();
    private final HttpServer server;

    public UserCenterServer(int port, String... seeds) throws IOException {
        for (String seed : seeds) {
            String[] parts = seed.split(":", 3);
            Account account = create(parts[0], parts[1]);
            account.phone = parts[2];
            account.regState = parts[2].isEmpty() ? 0 : 0x4;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("serving " + new UserCenterServer(Integer.parseInt(args[0]),
                Arrays.copyOfRange(args, 1, args.length)).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent" for the account. */
    public synchronized String codeFor(String name) {
        return accounts.get(name).code;
    }

    private Account create(String name, String password) {
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.name = name;
        account.password = password;
        accounts.put(name, account);
        return account;
    }

    private Account find(String name) {
        return accounts.getOrDefault(name, NONE);
    }

    private Account bySession(long userId, String session) {
        return accounts.values().stream().filter(a -> a.id == userId && !session.isEmpty()
                && a.session.equals(session))
                .findFirst().orElse(NONE);
    }

    private Account byEmail(String email) {
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(email)).findFirst()
                .orElse(NONE);
    }

    private int sendCode(Account account) {
        account.code = String.format("%06d", new Random().nextInt(1_000_000));
        System.out.println("code for " + account.name + ": " + account.code);
        return 600;
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedShort()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeShort(bytes.length);
        out.write(bytes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (DataInputStream in = new DataInputStream(exchange.getRequestBody())) {
            int reqId = in.readInt();
            DataOutputStream out = new DataOutputStream(reply);
            out.writeInt(reqId + 1);
            synchronized (this) {
                answer(reqId, bySession(in.readLong(), readString(in)), in, out);
            }
            exchange.sendResponseHeaders(200, reply.size());
        } catch (IOException | IllegalArgumentException e) {
            exchange.sendResponseHeaders(400, -1);
        }
        exchange.getResponseBody().write(reply.toByteArray());
        exchange.close();
    }

    // Each reply starts with int result, 0 for success; see the design's table.
    private void answer(int reqId, Account caller, DataInputStream in, DataOutputStream out) throws IOException {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        DataOutputStream ack = new DataOutputStream(entry);
        Account account;
        switch (reqId) {
            case 1: // LOGIN
                account = find(readString(in));
                account = account != NONE && account.password.equals(readString(in)) ? account : NONE;
                if (account != NONE) {
                    account.session = UUID.randomUUID().toString();
                }
                out.writeInt(account == NONE ? 1 : 0);
                out.writeLong(account.id);
                writeString(out, account.session);
                return;
            case 3: // AUTO_LOGIN, answered in a message list
                account = bySession(in.readLong(), readString(in));
                ack.writeInt(account == NONE ? 1 : 0);
                writeString(ack, account.session);
                ack.writeLong(account.id);
                writeString(ack, account.name);
                ack.writeInt(account.regState);
                ack.writeLong(0L); // sex and age
                writeString(ack, "");
                writeString(ack, account.name);
                break;
            case 5: // REGISTER, a message list of one entry
                in.readLong(); // the entry's id and length
                int type = in.readInt();
                String name = readString(in);
                String password = readString(in);
                account = find(name) != NONE || byEmail(name) != NONE ? NONE : create(name, password);
                if (account != NONE) {
                    account.session = UUID.randomUUID().toString();
                    account.email = type == 3 ? name : "";
                    account.regState = type == 3 ? 0x2 : 0;
                }
                out.writeInt(account == NONE ? 1 : 0);
                out.writeLong(account.id);
                writeString(out, account.session);
                return;
            case 7: // BIND_STATE
                account = find(readString(in));
                out.writeInt(account == NONE ? 1 : 0);
                out.writeInt(account.regState);
                writeString(out, account.phone);
                writeString(out, account.email);
                return;
            case 9: // EMAIL_VERIFY, answered in a message list: 2 when no email is bound
                account = find(readString(in));
                ack.writeInt(account == NONE ? 1 : account.email.isEmpty() ? 2 : 0);
                ack.writeInt(account == NONE || account.email.isEmpty() ? 0 : sendCode(account));
                break;
            case 11: // PHONE_VERIFY
                account = find(readString(in));
                out.writeInt(account.phone.isEmpty() ? 1 : 0);
                out.writeInt(account.phone.isEmpty() ? 0 : sendCode(account));
                return;
            case 13: // RESET_PASSWORD
                account = find(readString(in));
                boolean ok = readString(in).equals(account.code);
                String newPassword = readString(in);
                if (ok) {
                    account.password = newPassword;
                    account.code = null;
                }
                reply(out, ok ? "" : "code");
                return;
            case 15: // BIND_EMAIL: "bound" when another account holds the email
                String email = readString(in);
                account = byEmail(email);
                String reason = caller == NONE ? "session" : account != NONE && account != caller ? "bound" : "";
                if (reason.isEmpty()) {
                    caller.email = email;
                    caller.regState |= 0x2;
                }
                reply(out, reason);
                return;
            case 17: // CHANGE_PASSWORD
                ok = caller != NONE && caller.password.equals(readString(in));
                newPassword = readString(in);
                if (ok) {
                    caller.password = newPassword;
                }
                reply(out, ok ? "" : "password");
                return;
            default:
                throw new IllegalArgumentException("unknown request " + reqId);
        }
        out.writeInt(reqId + 1);
        out.writeInt(entry.size());
        entry.writeTo(out);
    }

    private static void reply(DataOutputStream out, String reason) throws IOException {
        out.writeInt(reason.isEmpty() ? 0 : 1);
        writeString(out, reason);
    }
}
