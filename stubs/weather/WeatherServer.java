/*
 * STAND-IN for the shut-down weather service that the library com.github.fedy2:yahoo-weather-java-api
 * reads (http://weather.yahooapis.com/forecastrss?w=WOEID&u=c|f). Not the real service: it answers
 * on 127.0.0.1 port 80 with the RSS that the library parses, five yweather:forecast elements from
 * today, whose lows, highs, codes and texts come from forecast.txt beside this file (in °C, turned
 * into °F for u=f). An unknown WOEID gets 404. Run it from the project's folder, as root for port 80:
 * java stubs/weather/WeatherServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {
	private static final Path DATA = Path.of("stubs/weather/forecast.txt");
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE", Locale.US);
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);

	public static void main(String[] args) throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/forecastrss", WeatherServer::answer);
		server.start();
		System.out.println("Weather stand-in listening on 127.0.0.1:80");
	}

	private static void answer(HttpExchange exchange) throws IOException {
		final Map<String, String> query = new HashMap<>();
		final String raw = exchange.getRequestURI().getQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			final String[] parts = pair.split("=", 2);
			query.put(parts[0], parts.length > 1 ? parts[1] : "");
		}
		final String unit = query.getOrDefault("u", "c");
		final String line = Files.readAllLines(DATA, StandardCharsets.UTF_8).stream()
				.filter(l -> l.split("\\|")[0].trim().equals(query.get("w"))).findFirst().orElse(null);
		if (line == null || !(unit.equals("c") || unit.equals("f"))) {
			send(exchange, 404, "Unknown WOEID or unit");
			return;
		}
		final String[] days = line.split("\\|");
		final StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
				.append("<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\">\n")
				.append("<channel>\n<title>Forecast for ").append(query.get("w")).append("</title>\n<item>\n");
		LocalDate date = LocalDate.now();
		for (int i = 1; i < days.length; i++, date = date.plusDays(1)) {
			final String[] day = days[i].trim().split(" ", 4);
			rss.append("<yweather:forecast day=\"").append(DAY.format(date)).append("\" date=\"")
					.append(DATE.format(date)).append("\" low=\"").append(degrees(day[0], unit))
					.append("\" high=\"").append(degrees(day[1], unit)).append("\" text=\"").append(day[3])
					.append("\" code=\"").append(day[2]).append("\"/>\n");
		}
		send(exchange, 200, rss.append("</item>\n</channel>\n</rss>\n").toString());
	}

	private static long degrees(String celsius, String unit) {
		final int value = Integer.parseInt(celsius);
		return unit.equals("f") ? Math.round(value * 9 / 5.0 + 32) : value;
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
