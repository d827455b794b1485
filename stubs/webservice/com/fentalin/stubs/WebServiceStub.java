/*
 * STAND-IN for the app's web service (".../app/index.php/webservice/"), which can't be had here.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) serving every endpoint of
 * com.fentalin.api.WebAPiClientEndPoints (GET with query parameters) over in-memory data seeded
 * from seed.json (classpath resource "/seed.json", or a file given to main/start; a seed may also
 * hold earlier "quotes", with the fields of class Quote). Each start()
 * begins from the seed again. Point the app at it with -Dwebservice.url=<baseUrl()>.
 *
 * Seed logins (see "_comment" in seed.json):
 *   company user  9876500001 / purchase@company.example    password Company@123  (code 1, type "1")
 *   broker/agent  9876500002 / ravi.agent@broker.example  password Agent@123    (code 2, type "2")
 *
 * Answers: {"status":"true"|"false","message":..., "data":...}; getCurrentQuoteNumber adds
 * "cur_date", the two status updates add "status_code". Dates are "yyyy-MM-dd HH:mm:ss".
 * Codes: user ApprovedStatusCode and quote OrderStatus 1 pending, 2 confirmed/accepted, 3 on hold,
 * 4 rejected; notification Status 1 unread, 2 read. A stale or unknown token on any call that
 * carries user_id + token gets status "false" and message "Token mismatch " (trailing space).
 *
 * Run: java -cp <classes>:gson.jar com.fentalin.stubs.WebServiceStub [port] [seed.json path]
 */
package com.fentalin.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Handles each GET under PATH by parsing its query into a map, recording it in lastQueries and
 * passing it to dispatch, all while holding the instance lock. The user, quote and notification
 * lists and their code counters therefore change one request at a time. dispatch serves the six
 * endpoints that need no session first, returns null for a name outside its list (answered as
 * 404), then checks the token before routing. Handlers stop a request by throwing Refused, which
 * handle turns into a status "false" body with HTTP 200. A non-GET request gets 405 and is not
 * recorded.
 */
public class WebServiceStub {

    static final String PATH = "/app/index.php/webservice/";
    static final String TOKEN_MISMATCH = "Token mismatch ";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Seed shape; field names are the JSON keys. */
    static class Seed {
        int nextQuoteNumber;
        Map<String, String> userTypes, orderTypes;
        List<User> users;
        List<JsonObject> states, products;
        JsonArray mandis, plants;
        List<Quote> quotes;
    }

    static class User {
        String UserMasterCode, UserMasterName, UserTypeCode, UserMobileNo, EmailID, Password, UserAddress,
                StateCode, CityCode, ApprovedStatusCode, Remarks, UserCreated, UserLastUpdated;
        transient String token, deviceId, deviceToken;
    }

    static class Quote {
        String code, number, userCode, productCode, quantity, price, mandiCode, plantCode, orderType,
                userName, address, gst, deviceType, deviceId, status = "1", remarks = "", created;
        List<String[]> params = new ArrayList<>(); // {ProductParametersCode, value as sent}
    }

    static class Notification {
        String code, userCode, subject, message, sentOn, status = "1";
    }

    /** A refused request: answered with status "false" and this message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Seed seed;
    private final List<User> users;
    private final List<Quote> quotes = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private int nextUserCode, nextQuoteCode = 1, nextNotificationCode = 1;
    /** Access log: the last query each endpoint received, as the app sent it. */
    private final Map<String, Map<String, String>> lastQueries = new HashMap<>();

    public static WebServiceStub start(int port) {
        return start(port, null);
    }

    /** seedFile null: the classpath resource "/seed.json" (else stubs/webservice/seed.json). */
    public static WebServiceStub start(int port, String seedFile) {
        try {
            WebServiceStub stub = new WebServiceStub(port, seedFile);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("web-service stand-in could not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        WebServiceStub stub = start(port, args.length > 1 ? args[1] : null);
        System.out.println(stub.baseUrl());
    }

    private WebServiceStub(int port, String seedFile) throws IOException {
        InputStream in = seedFile != null ? Files.newInputStream(Paths.get(seedFile))
                : WebServiceStub.class.getResourceAsStream("/seed.json");
        Path fallback = Paths.get("stubs", "webservice", "seed.json");
        if (in == null && Files.exists(fallback)) in = Files.newInputStream(fallback);
        if (in == null) throw new IOException("seed.json not found on the classpath");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        users = new ArrayList<>(seed.users);
        nextUserCode = users.stream().mapToInt(u -> Integer.parseInt(u.UserMasterCode)).max().orElse(0) + 1;
        if (seed.quotes != null) quotes.addAll(seed.quotes);
        nextQuoteCode = quotes.stream().mapToInt(x -> Integer.parseInt(x.code)).max().orElse(0) + 1;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The query parameters of the last request to an endpoint, or null if none came. */
    public synchronized Map<String, String> lastQuery(String endpoint) {
        return lastQueries.get(endpoint);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!"GET".equals(exchange.getRequestMethod())) {
            code = 405;
            body = fail("Only GET is served");
        } else {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                lastQueries.put(name, q);
                try {
                    body = dispatch(name, q);
                } catch (Refused r) {
                    body = fail(r.getMessage());
                }
            }
            if (body == null) {
                code = 404;
                body = fail("Unknown endpoint: " + name);
            }
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private Object dispatch(String name, Map<String, String> q) {
        switch (name) { // endpoints without a session
            case "login": return login(q);
            case "register": return register(q);
            case "resetpasswordMobileverification": return verifyMobile(q);
            case "resetPassword": return resetPassword(q);
            case "getAllStates": return states(q);
            case "getAllCities": return cities(q);
            default: break;
        }
        User me = users.stream().filter(u -> u.UserMasterCode.equals(arg(q, "user_id"))).findFirst().orElse(null);
        boolean known = Arrays.asList("getuserdetailsbyCode", "updateUserStatusbyCode", "getRegisteredUser",
                "updatePassword", "getProductList", "getProductData", "getMandiList", "getPlantList",
                "getCurrentQuoteNumber", "SaveQuoteOrder", "getMyQuotes", "getAvailableQuotes", "getConfirmedQuotes",
                "getQuoteDetails", "updateQuoteStatusbyCode", "getTotalOrderQuatityQuotes",
                "getTodayOrderQuantityQuotes", "getAllNotifications", "getUnreadCount", "readNotification",
                "notificationDelete").contains(name);
        if (!known) return null;
        if (me == null || me.token == null || !me.token.equals(arg(q, "token"))) return fail(TOKEN_MISMATCH);
        switch (name) {
            case "getuserdetailsbyCode": return userDetails(me, q);
            case "updateUserStatusbyCode": return updateUserStatus(me, q);
            case "getRegisteredUser": return registeredUsers(me, q);
            case "updatePassword": return updatePassword(me, q);
            case "getProductList": return ok("", "data", productList());
            case "getProductData": return ok("", "data", product(arg(q, "product_code")));
            case "getMandiList": return ok("", "data", seed.mandis);
            case "getPlantList": return ok("", "data", seed.plants);
            case "getCurrentQuoteNumber":
                return ok("", "data", String.valueOf(seed.nextQuoteNumber), "cur_date", now());
            case "SaveQuoteOrder": return saveQuote(me, q);
            // A company user's own quotes are every order it sees (the app's all-orders list).
            case "getMyQuotes": return quoteList(quote -> me.UserTypeCode.equals("1") || quote.userCode.equals(me.UserMasterCode));
            case "getAvailableQuotes": return quoteList(company(me, quote -> quote.status.equals("1")));
            case "getConfirmedQuotes": return quoteList(company(me, quote -> !quote.status.equals("1")));
            case "getQuoteDetails": return quoteDetails(me, q);
            case "updateQuoteStatusbyCode": return updateQuoteStatus(me, q);
            case "getTotalOrderQuatityQuotes": return totals(me, q, false);
            case "getTodayOrderQuantityQuotes": return totals(me, q, true);
            case "getAllNotifications": return notificationList(me, q);
            case "getUnreadCount":
                return ok("", "data", (int) notifications.stream()
                        .filter(n -> n.userCode.equals(me.UserMasterCode) && n.status.equals("1")).count());
            case "readNotification": {
                Notification n = notification(me, q);
                n.status = "2";
                return ok("Notification marked as read", "data", obj("NotificationCode", n.code));
            }
            default: { // notificationDelete
                notifications.remove(notification(me, q));
                return obj("status", "true", "data", "Notification deleted successfully");
            }
        }
    }

    // ---- users ----

    private Object login(Map<String, String> q) {
        String id = arg(q, "loginid");
        User u = users.stream().filter(x -> id.equalsIgnoreCase(x.EmailID) || id.equals(x.UserMobileNo))
                .findFirst().orElse(null);
        if (id.isEmpty() || u == null || !u.Password.equals(arg(q, "password")))
            return fail("Invalid login id or password");
        switch (u.ApprovedStatusCode) {
            case "2": break;
            case "1": return fail("Your registration is pending for approval");
            case "3": return fail("Your registration is on hold: " + u.Remarks);
            default: return fail("Your registration has been rejected");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        u.token = token.toString(); // every earlier token of this user now gets "Token mismatch "
        u.deviceId = arg(q, "device_id");
        u.deviceToken = arg(q, "device_token");
        return ok("Login successful", "data", obj("UserMasterCode", u.UserMasterCode, "UserMasterName",
                u.UserMasterName, "UserTypeCode", u.UserTypeCode, "token", u.token, "UserSortOrder",
                u.UserMasterCode, "UserMobileNo", u.UserMobileNo, "EmailID", u.EmailID, "UserLiveStatus", "1"));
    }

    private Object register(Map<String, String> q) {
        String type = arg(q, "user_type"), mobile = arg(q, "mobile"), email = arg(q, "email");
        if (!type.equals("2") && !type.equals("3")) return fail("Invalid user type");
        for (String key : Arrays.asList("name", "mobile", "email", "address", "state", "city", "password"))
            if (arg(q, key).isEmpty()) return fail("Please enter " + key);
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email id");
        JsonObject state = state(arg(q, "state"));
        if (state == null || !text(state, "CountryCode").equals(arg(q, "country")) || city(state, arg(q, "city")) == null)
            return fail("Please select a valid state and city");
        if (users.stream().anyMatch(u -> u.UserMobileNo.equals(mobile))) return fail("Mobile number already registered");
        if (users.stream().anyMatch(u -> u.EmailID.equalsIgnoreCase(email))) return fail("Email id already registered");
        User u = new User();
        u.UserMasterCode = String.valueOf(nextUserCode++);
        u.UserMasterName = arg(q, "name");
        u.UserTypeCode = type;
        u.UserMobileNo = mobile;
        u.EmailID = email;
        u.Password = arg(q, "password");
        u.UserAddress = arg(q, "address");
        u.StateCode = arg(q, "state");
        u.CityCode = arg(q, "city");
        u.ApprovedStatusCode = "1";
        u.Remarks = "";
        u.UserCreated = u.UserLastUpdated = now();
        u.deviceId = arg(q, "device_id");
        u.deviceToken = arg(q, "device_token");
        users.add(u);
        for (User c : companyUsers())
            notify(c, "New registration", u.UserMasterName + " (" + u.UserMobileNo + ") has registered as "
                    + seed.userTypes.get(type) + " and awaits approval.");
        return ok("Registration successful. You can log in once your registration is approved.");
    }

    private Object registeredUsers(User me, Map<String, String> q) {
        requireCompany(me);
        String type = arg(q, "type");
        List<String> statuses = type.equals("2") ? Arrays.asList("1", "3") // pending: new or on hold
                : type.equals("1") ? Collections.singletonList("2") : null; // confirmed
        if (statuses == null) return fail("Invalid type");
        List<Object> list = new ArrayList<>();
        for (int i = users.size() - 1; i >= 0; i--) {
            User u = users.get(i);
            if (!u.UserTypeCode.equals("1") && statuses.contains(u.ApprovedStatusCode))
                list.add(obj("UserMasterCode", u.UserMasterCode, "UserMasterName", u.UserMasterName, "UserTypeCode",
                        u.UserTypeCode, "UserTypeName", seed.userTypes.get(u.UserTypeCode), "UserMobileNo",
                        u.UserMobileNo, "EmailID", u.EmailID, "ApprovedStatusCode", u.ApprovedStatusCode,
                        "ApprovedStatusCodeText", statusText(u.ApprovedStatusCode, "Confirmed"), "UserLiveStatus", "1"));
        }
        return list.isEmpty() ? fail("No users found") : ok("", "data", list);
    }

    private Object userDetails(User me, Map<String, String> q) {
        requireCompany(me);
        User u = user(arg(q, "UserCode"));
        JsonObject city = city(state(u.StateCode), u.CityCode);
        return ok("", "data", obj("UserMasterCode", u.UserMasterCode, "UserMasterName", u.UserMasterName,
                "UserTypeCode", u.UserTypeCode, "UserTypeName", seed.userTypes.get(u.UserTypeCode), "UserMobileNo",
                u.UserMobileNo, "EmailID", u.EmailID, "UserAddress", u.UserAddress, "UserLocality",
                city == null ? "" : text(city, "CityName"), "ApprovedStatusCode", u.ApprovedStatusCode,
                "ApprovedStatusCodeText", statusText(u.ApprovedStatusCode, "Confirmed"), "Remarks", u.Remarks,
                "UserCreated", u.UserCreated, "UserLastUpdated", u.UserLastUpdated, "UserLiveStatus", "1"));
    }

    private Object updateUserStatus(User me, Map<String, String> q) {
        requireCompany(me);
        User u = user(arg(q, "UserCode"));
        String status = decision(q);
        if (u.UserTypeCode.equals("1")) return fail("Company users cannot be changed here");
        if (!u.ApprovedStatusCode.equals("1") && !u.ApprovedStatusCode.equals("3"))
            return fail("User is already " + statusText(u.ApprovedStatusCode, "Confirmed").toLowerCase());
        u.ApprovedStatusCode = status;
        u.Remarks = arg(q, "Remarks");
        u.UserLastUpdated = now();
        if (!status.equals("2")) u.token = null;
        String text = statusText(status, "Confirmed");
        notify(u, "Registration " + text.toLowerCase(), "Your registration is " + text.toLowerCase() + "."
                + (u.Remarks.isEmpty() ? "" : " Remarks: " + u.Remarks));
        return ok("User " + text.toLowerCase(), "status_code", status);
    }

    private Object updatePassword(User me, Map<String, String> q) {
        if (!me.Password.equals(arg(q, "oldpassword"))) return fail("Current password is incorrect");
        if (arg(q, "password").isEmpty()) return fail("Please enter new password");
        me.Password = arg(q, "password");
        me.UserLastUpdated = now();
        return ok("Password updated successfully");
    }

    private Object verifyMobile(Map<String, String> q) {
        return userByMobile(arg(q, "mobile_number")) == null ? fail("This mobile number is not registered")
                : ok("Mobile number verified");
    }

    private Object resetPassword(Map<String, String> q) {
        User u = userByMobile(arg(q, "mobile_number"));
        if (u == null) return fail("This mobile number is not registered");
        if (arg(q, "password").isEmpty()) return fail("Please enter new password");
        u.Password = arg(q, "password");
        u.UserLastUpdated = now();
        return ok("Password reset successfully. Please log in with your new password.");
    }

    // ---- places and products ----

    private Object states(Map<String, String> q) {
        List<Object> list = seed.states.stream().filter(s -> text(s, "CountryCode").equals(arg(q, "country_id")))
                .map(s -> obj("StateCode", text(s, "StateCode"), "StateName", text(s, "StateName"),
                        "CountryCode", text(s, "CountryCode"), "StateLiveStatus", "1"))
                .collect(Collectors.toList());
        return list.isEmpty() ? fail("No states found") : ok("", "data", list);
    }

    private Object cities(Map<String, String> q) {
        JsonObject state = state(arg(q, "state_id"));
        if (state == null) return fail("No cities found");
        List<Object> list = new ArrayList<>();
        for (JsonElement c : state.getAsJsonArray("cities"))
            list.add(obj("CityCode", text(c.getAsJsonObject(), "CityCode"), "StateCode", text(state, "StateCode"),
                    "CityName", text(c.getAsJsonObject(), "CityName"), "CityLiveStatus", "1"));
        return ok("", "data", list);
    }

    private List<JsonObject> productList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : seed.products) {
            JsonObject item = p.deepCopy();
            item.remove("product_parameter_data");
            list.add(item);
        }
        return list;
    }

    private JsonObject product(String code) {
        return seed.products.stream().filter(p -> text(p, "ProductCode").equals(code)).findFirst()
                .orElseThrow(() -> new Refused("Product not found"));
    }

    // ---- quotes ----

    private Object saveQuote(User me, Map<String, String> q) {
        if (me.UserTypeCode.equals("1")) return fail("Quotes are sent by agents and brokers");
        JsonObject product = product(arg(q, "ProductCode"));
        BigDecimal quantity = positive(arg(q, "Quantity"), "quantity");
        BigDecimal price = positive(arg(q, "ProductPrice"), "price");
        if (find(seed.mandis, "MandiCode", arg(q, "MandiCode")) == null) return fail("Please select mandi location");
        if (find(seed.plants, "PlantCode", arg(q, "PlantCode")) == null) return fail("Please select plant site");
        String orderType = arg(q, "OrderTypeCode"), gst = arg(q, "GSTNumber");
        if (!seed.orderTypes.containsKey(orderType)) return fail("Please select order type");
        if (orderType.equals("2") && (arg(q, "UserName").isEmpty() || arg(q, "Address").isEmpty()))
            return fail("Please enter name and address of the party booked for");
        if (!gst.isEmpty() && !gst.toUpperCase().matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]"))
            return fail("Please enter a valid GST number");
        Map<String, String> sent = new HashMap<>();
        try { // {"dynamicParameterModelList":[{"ParameterCode":..,"ParameterValue":..}]}
            JsonElement list = new JsonParser().parse(arg(q, "Paramaters")).getAsJsonObject().get("dynamicParameterModelList");
            if (list != null)
                for (JsonElement e : list.getAsJsonArray())
                    sent.put(text(e.getAsJsonObject(), "ParameterCode"), text(e.getAsJsonObject(), "ParameterValue").trim());
        } catch (RuntimeException e) {
            return fail("Invalid parameters");
        }
        Quote quote = new Quote();
        for (JsonElement e : product.getAsJsonArray("product_parameter_data")) {
            JsonObject p = e.getAsJsonObject();
            String code = text(p, "ProductParametersCode"), name = text(p, "ParameterName");
            String value = sent.containsKey(code) ? sent.remove(code) : "";
            if (value.isEmpty()) {
                if (text(p, "IsRequired").equals("1")) return fail("Please enter " + name);
            } else if (text(p, "ParameterType").equals("1")) {
                if (find(p.getAsJsonArray("mestData"), "ParameterCode", value) == null) return fail("Invalid " + name);
            } else if (text(p, "ParameterType").equals("2")) {
                BigDecimal v = number(value, name);
                if (!text(p, "ParameterMinValue").isEmpty() && (v.compareTo(new BigDecimal(text(p, "ParameterMinValue"))) < 0
                        || v.compareTo(new BigDecimal(text(p, "ParameterMaxValue"))) > 0))
                    return fail(name + " is not in the given range");
            }
            quote.params.add(new String[]{code, value});
        }
        if (!sent.isEmpty()) return fail("Unknown parameter " + sent.keySet().iterator().next());
        quote.code = String.valueOf(nextQuoteCode++);
        quote.number = String.valueOf(seed.nextQuoteNumber++);
        quote.userCode = me.UserMasterCode;
        quote.productCode = text(product, "ProductCode");
        quote.quantity = quantity.stripTrailingZeros().toPlainString();
        quote.price = price.stripTrailingZeros().toPlainString();
        quote.mandiCode = arg(q, "MandiCode");
        quote.plantCode = arg(q, "PlantCode");
        quote.orderType = orderType;
        quote.userName = arg(q, "UserName");
        quote.address = arg(q, "Address");
        quote.gst = gst.toUpperCase();
        quote.deviceType = arg(q, "UserDeviceType");
        quote.deviceId = arg(q, "UserDeviceId");
        quote.created = now();
        quotes.add(quote);
        for (User c : companyUsers())
            notify(c, "New quote " + quote.number, me.UserMasterName + " quoted " + quote.quantity + " "
                    + text(product, "PackingName") + " of " + text(product, "ProductName") + " at Rs. " + quote.price
                    + " per " + text(product, "PackingName") + ".");
        return ok("Quote No. " + quote.number + " sent successfully");
    }

    private Predicate<Quote> company(User me, Predicate<Quote> filter) {
        requireCompany(me);
        return filter;
    }

    private Object quoteList(Predicate<Quote> filter) {
        List<Object> list = new ArrayList<>();
        for (int i = quotes.size() - 1; i >= 0; i--)
            if (filter.test(quotes.get(i))) list.add(quoteItem(quotes.get(i)));
        return list.isEmpty() ? fail("No quotes found") : ok("", "data", list);
    }

    private Map<String, Object> quoteItem(Quote quote) {
        JsonObject product = product(quote.productCode);
        User owner = user(quote.userCode);
        return obj("QuoteOrderCode", quote.code, "QuoteOrderNumber", quote.number, "CreatedDate", quote.created,
                "OrderStatus", quote.status, "OrderType", quote.orderType, "OrderTypeName",
                seed.orderTypes.get(quote.orderType), "ProductCode", quote.productCode, "ProductName",
                text(product, "ProductName"), "PackingName", text(product, "PackingName"), "Quantity", quote.quantity,
                "ProductPrice", quote.price, "UserMasterCode", owner.UserMasterCode, "UserMasterName",
                owner.UserMasterName, "UserType", owner.UserTypeCode);
    }

    private Quote quote(User me, String code) {
        return quotes.stream().filter(x -> x.code.equals(code)
                        && (me.UserTypeCode.equals("1") || x.userCode.equals(me.UserMasterCode)))
                .findFirst().orElseThrow(() -> new Refused("Quote not found"));
    }

    private Object quoteDetails(User me, Map<String, String> q) {
        Quote quote = quote(me, arg(q, "quote_code"));
        JsonObject product = product(quote.productCode);
        Map<String, Object> data = quoteItem(quote);
        data.remove("CreatedDate");
        data.remove("UserMasterName");
        List<Object> params = new ArrayList<>();
        for (int i = 0; i < quote.params.size(); i++) {
            String[] sent = quote.params.get(i);
            JsonObject p = find(product.getAsJsonArray("product_parameter_data"), "ProductParametersCode", sent[0]);
            JsonObject option = find(p.getAsJsonArray("mestData"), "ParameterCode", sent[1]);
            params.add(obj("QuoteOrderDetailsCode", quote.code + "-" + (i + 1), "ProductParameterCode", sent[0],
                    "ProductParameterName", text(p, "ParameterName"), "ParameterValue",
                    option == null ? sent[1] : text(option, "ParameterName"), "ParameterMinValue",
                    text(p, "ParameterMinValue"), "ParameterMaxValue", text(p, "ParameterMaxValue"),
                    "ProductIsPercentage", text(p, "IsPercentage")));
        }
        data.putAll(obj("product_parameter_data", params, "MandiCode", quote.mandiCode, "MandiName",
                text(find(seed.mandis, "MandiCode", quote.mandiCode), "MandiName"), "PlantCode", quote.plantCode,
                "PlantName", text(find(seed.plants, "PlantCode", quote.plantCode), "PlantName"), "UserName",
                quote.userName, "Address", quote.address, "GSTNumber", quote.gst, "Remarks", quote.remarks));
        return ok("", "data", data);
    }

    private Object updateQuoteStatus(User me, Map<String, String> q) {
        requireCompany(me);
        Quote quote = quote(me, arg(q, "QuoteCode"));
        String status = decision(q);
        if (!quote.status.equals("1") && !quote.status.equals("3"))
            return fail("Quote is already " + statusText(quote.status, "Accepted").toLowerCase());
        quote.status = status;
        quote.remarks = arg(q, "Remarks");
        String text = statusText(status, "Accepted").toLowerCase();
        notify(user(quote.userCode), "Quote " + quote.number + " " + text, "Your quote No. " + quote.number
                + " is " + text + "." + (quote.remarks.isEmpty() ? "" : " Remarks: " + quote.remarks));
        return ok("Quote " + text, "status_code", status);
    }

    /** Accepted quotes (orders) created in [start_date, end_date]; no dates: all, or today's. */
    private Object totals(User me, Map<String, String> q, boolean today) {
        requireCompany(me);
        String from = arg(q, "start_date"), to = arg(q, "end_date");
        if (from.isEmpty() && to.isEmpty() && today) from = to = LocalDate.now().toString();
        String first = from.isEmpty() ? "0000-00-00" : day(from), last = to.isEmpty() ? "9999-99-99" : day(to);
        BigDecimal quantity = BigDecimal.ZERO, price = BigDecimal.ZERO, value = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (int i = quotes.size() - 1; i >= 0; i--) {
            Quote quote = quotes.get(i);
            String created = quote.created.substring(0, 10);
            if (!quote.status.equals("2") || created.compareTo(first) < 0 || created.compareTo(last) > 0) continue;
            Map<String, Object> item = quoteItem(quote);
            item.remove("UserType");
            list.add(item);
            BigDecimal qty = new BigDecimal(quote.quantity), rate = new BigDecimal(quote.price);
            quantity = quantity.add(qty);
            price = price.add(rate);
            value = value.add(qty.multiply(rate));
        }
        if (list.isEmpty()) return fail("No quotes found");
        return ok("", "data", obj("Quotedetails", list, "TotalQuantity", whole(quantity), "TotalPrice", whole(price),
                "TotalQuantityPrice", whole(value), "TotalAvgPrice",
                value.divide(quantity, 2, RoundingMode.HALF_UP).doubleValue()));
    }

    // ---- notifications ----

    private void notify(User to, String subject, String message) {
        Notification n = new Notification();
        n.code = String.valueOf(nextNotificationCode++);
        n.userCode = to.UserMasterCode;
        n.subject = subject;
        n.message = message;
        n.sentOn = now();
        notifications.add(n);
    }

    private Object notificationList(User me, Map<String, String> q) {
        String from = arg(q, "start_date"), to = arg(q, "end_date");
        String first = from.isEmpty() ? "0000-00-00" : day(from), last = to.isEmpty() ? "9999-99-99" : day(to);
        List<Object> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notification n = notifications.get(i);
            String sent = n.sentOn.substring(0, 10);
            if (n.userCode.equals(me.UserMasterCode) && sent.compareTo(first) >= 0 && sent.compareTo(last) <= 0)
                list.add(obj("NotificationCode", n.code, "UserMasterCode", n.userCode, "Subject", n.subject,
                        "Message", n.message, "NotiType", "text", "SentOn", n.sentOn, "Status", n.status,
                        "attachments", new ArrayList<String>(), "Images", "", "BillDetailCode", ""));
        }
        return list.isEmpty() ? fail("No notifications found") : ok("", "data", list);
    }

    private Notification notification(User me, Map<String, String> q) {
        return notifications.stream().filter(n -> n.code.equals(arg(q, "notification_id"))
                && n.userCode.equals(me.UserMasterCode)).findFirst()
                .orElseThrow(() -> new Refused("Notification not found"));
    }

    // ---- helpers ----

    private void requireCompany(User me) {
        if (!me.UserTypeCode.equals("1")) throw new Refused("Only company users may do this");
    }

    private List<User> companyUsers() {
        return users.stream().filter(u -> u.UserTypeCode.equals("1") && u.ApprovedStatusCode.equals("2"))
                .collect(Collectors.toList());
    }

    private User user(String code) {
        return users.stream().filter(u -> u.UserMasterCode.equals(code)).findFirst()
                .orElseThrow(() -> new Refused("User not found"));
    }

    private User userByMobile(String mobile) {
        return users.stream().filter(u -> u.UserMobileNo.equals(mobile)).findFirst().orElse(null);
    }

    private JsonObject state(String code) {
        return seed.states.stream().filter(s -> text(s, "StateCode").equals(code)).findFirst().orElse(null);
    }

    private static JsonObject city(JsonObject state, String code) {
        return state == null ? null : find(state.getAsJsonArray("cities"), "CityCode", code);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array)
            if (text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** StatusCode 2 (confirm/accept), 3 (hold) or 4 (reject); hold and reject need Remarks. */
    private static String decision(Map<String, String> q) {
        String status = arg(q, "StatusCode");
        if (!Arrays.asList("2", "3", "4").contains(status)) throw new Refused("Invalid status");
        if (!status.equals("2") && arg(q, "Remarks").isEmpty()) throw new Refused("Please enter remarks");
        return status;
    }

    private static String statusText(String status, String confirmed) {
        switch (status) {
            case "1": return "Pending";
            case "2": return confirmed;
            case "3": return "On Hold";
            default: return "Rejected";
        }
    }

    private static BigDecimal number(String value, String name) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Refused("Please enter a valid " + name);
        }
    }

    private static BigDecimal positive(String value, String name) {
        BigDecimal number = number(value, name);
        if (number.signum() <= 0) throw new Refused("Please enter a valid " + name);
        return number;
    }

    private static long whole(BigDecimal value) {
        return value.setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    private static String day(String date) {
        try {
            return LocalDate.parse(date).toString();
        } catch (RuntimeException e) {
            throw new Refused("Invalid date " + date);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String arg(Map<String, String> q, String key) {
        String value = q.get(key);
        return value == null ? "" : value.trim();
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(String message, Object... more) {
        Map<String, Object> map = obj("status", "true", "message", message);
        map.putAll(obj(more));
        return map;
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", "false", "message", message);
    }
}
