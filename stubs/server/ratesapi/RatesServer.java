// Stand-in for the exchange-rate API (GET /v4/latest/{BASE}), which this machine cannot reach.
// It holds a table of reference rates per US dollar and answers each base's cross rates.
// Run: java stubs/server/ratesapi/RatesServer.java [port]   (default 8123, on 127.0.0.1)
package ratesapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public class RatesServer {
    private static final Map<String, Double> PER_USD = new LinkedHashMap<>();

    static {
        // Holds 51 codes at fixed values, far fewer than the exchange-rate API lists, and they
        // never update.
        String table = "AED 3.6725 ARS 1450.5 AUD 1.512 BGN 1.672 BRL 5.43 BSD 1 CAD 1.381 CHF 0.795 "
                + "CLP 935.2 CNY 7.08 COP 3820 CZK 20.85 DKK 6.38 DOP 63.1 EGP 47.6 EUR 0.855 FJD 2.27 "
                + "GBP 0.748 GTQ 7.66 HKD 7.78 HRK 6.44 HUF 330.4 IDR 16650 ILS 3.22 INR 89.9 ISK 126.3 "
                + "JPY 155.2 KRW 1468 KZT 505.7 MXN 18.2 MYR 4.11 NOK 10.1 NZD 1.73 PAB 1 PEN 3.37 "
                + "PHP 58.9 PKR 280.6 PLN 3.61 PYG 6900 RON 4.35 RUB 78.4 SAR 3.75 SEK 9.32 SGD 1.29 "
                + "THB 31.8 TRY 42.6 TWD 31.2 UAH 42.1 USD 1 UYU 39.4 ZAR 17.1";
        String[] parts = table.split(" ");
        for (int i = 0; i < parts.length; i += 2) {
            PER_USD.put(parts[i], Double.parseDouble(parts[i + 1]));
        }
    }

    /** How many units of code one unit of base buys. */
    public static double rate(String base, String code) {
        return PER_USD.get(code) / PER_USD.get(base);
    }

    /** Starts the server on 127.0.0.1 at port (0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v4/latest/", exchange -> {
            String base = exchange.getRequestURI().getPath().substring("/v4/latest/".length());
            int status = 200;
            StringBuilder json = new StringBuilder();
            if (PER_USD.containsKey(base)) {
                // The reply carries only base, date and rates, fewer fields than the exchange-rate
                // API sends.
                json.append("{\"base\":\"").append(base).append("\",\"date\":\"").append(LocalDate.now())
                        .append("\",\"rates\":{");
                for (String code : PER_USD.keySet()) {
                    json.append(json.charAt(json.length() - 1) == '{' ? "" : ",")
                            .append('"').append(code).append("\":").append(rate(base, code));
                }
                json.append("}}");
            } else {
                status = 404;
                json.append("{\"result\":\"error\",\"error-type\":\"unsupported-code\"}");
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Rates stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
