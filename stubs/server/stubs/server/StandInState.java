// Stand-in for the app's server (which can't be had here): what it keeps in memory (numbers, tokens,
// SMS codes, profiles, impressions, vouchers, invitations) and the answers it computes from them, in
// the JSON shapes of the app's DTOs (com.pelsarix.rallatro.utils.data.api.dto).
package stubs.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import okhttp3.Headers;
import okhttp3.HttpUrl;

final class StandInState {
    static final long DAY = 24L * 60 * 60 * 1000;

    /** An answer: status, body and extra headers. */
    static final class Reply {
        final int code;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int code, Object value) {
            return new Reply(code, StandInData.write(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** Error bodies carry "message", which ApiRequestHelper.parseErrorMessage reads. */
        static Reply error(int code, String message) {
            return json(code, map("message", message));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Account {
        final String msisdn;
        final Set<String> devices = new LinkedHashSet<>();
        String uuid;
        String token;
        String smsCode;
        int wrongCodes;
        boolean active;
        boolean deletionPending;
        long registeredAt;
        String registeredStatus;
        String deviceType;
        final Map<String, Object> profile = new LinkedHashMap<>();
        List<String> interests = new ArrayList<>();
        final Set<LocalDate> impressionDays = new HashSet<>();
        final Map<String, Integer> impressionsPerAd = new HashMap<>();
        final Set<String> answeredSurveys = new HashSet<>();
        List<String> downloadedAds = new ArrayList<>();
        /** Redeemed voucher codes by billing period, then by voucher id. */
        final Map<Long, Map<String, String>> redeemed = new HashMap<>();

        Account(String msisdn) {
            this.msisdn = msisdn;
        }
    }

    private static final class Invitation {
        final String sender;
        final String receiver;
        final long sentAt;
        boolean verified;

        Invitation(String sender, String receiver, long sentAt) {
            this.sender = sender;
            this.receiver = receiver;
            this.sentAt = sentAt;
        }
    }

    private final StandInData data;
    private final String mediaBase;
    private final String impressionBase;
    private final Consumer<String> log;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Invitation> invitations = new ArrayList<>();

    StandInState(StandInData data, String adsHost, Consumer<String> log) {
        this.data = data;
        this.mediaBase = "https://" + adsHost + "/media/";
        this.impressionBase = "https://" + adsHost + "/impression/";
        this.log = log;
    }

    synchronized String smsCodeFor(String msisdn) {
        Account a = accounts.get(msisdn);
        return a == null ? null : a.smsCode;
    }

    synchronized void scheduleAccountDeletion(String msisdn) {
        Account a = accounts.get(msisdn);
        if (a == null) throw new IllegalArgumentException("no account for " + msisdn);
        a.deletionPending = true;
    }

    // ---- api.backend.example/api/cxf/rest/users/...

    synchronized Reply registerUser(HttpUrl url) {
        String msisdn = url.queryParameter("msisdn");
        String uuid = url.queryParameter("uuid");
        if (msisdn == null || !msisdn.matches("\\d{8,15}")) return Reply.error(404, "Unknown phone number");
        if (uuid == null || uuid.isEmpty()) return Reply.error(599, "The device could not be identified");
        if (StandInData.strings(data.rules.get("blacklist")).contains(msisdn))
            return Reply.error(597, "This number cannot be registered");
        Account a = accounts.computeIfAbsent(msisdn, Account::new);
        if (!a.devices.contains(uuid) && a.devices.size() >= data.rule("maxDevicesPerMsisdn"))
            return Reply.error(598, "This number is registered on too many devices");
        a.devices.add(uuid);
        if (a.token != null) tokens.remove(a.token);
        a.token = UUID.randomUUID().toString();
        tokens.put(a.token, a);
        a.uuid = uuid;
        a.wrongCodes = 0;
        a.active = false;
        boolean whitelisted = StandInData.strings(data.rules.get("whitelist")).contains(msisdn);
        if (whitelisted) {
            a.smsCode = null;
            activate(a);
        } else {
            a.smsCode = String.format("%06d", random.nextInt(1_000_000));
            log.accept("SMS to " + msisdn + ": " + a.smsCode);
        }
        return Reply.json(200, map("userToken", a.token, "isUserInWhiteList", whitelisted));
    }

    synchronized Reply validateRegistration(HttpUrl url) {
        Account a = accounts.get(String.valueOf(url.queryParameter("msisdn")));
        if (a == null || a.token == null || !Objects.equals(a.uuid, url.queryParameter("uuid")))
            return Reply.error(403, "No registration for this number on this device");
        if (a.smsCode == null) {
            return a.active ? Reply.json(200, map()) : Reply.error(403, "Register the number again");
        }
        if (!a.smsCode.equals(url.queryParameter("smsCode"))) {
            a.wrongCodes++;
            if (a.wrongCodes >= data.rule("smsCodeAttempts")) {
                a.smsCode = null;
                return Reply.error(403, "Too many wrong codes: register the number again");
            }
            return Reply.error(401, "Wrong SMS code");
        }
        a.smsCode = null;
        activate(a);
        if (a.deletionPending) {
            a.deletionPending = false;
            return Reply.json(201, map("accountDeletionCanceled", true));
        }
        return Reply.json(200, map());
    }

    private void activate(Account a) {
        a.active = true;
        if (a.registeredAt == 0) a.registeredAt = System.currentTimeMillis();
    }

    // ---- api.sample-host.example/...

    /**
     * Answers a call under the API base URL; path is relative to it ("users/cities"). Null when no
     * such endpoint exists.
     */
    synchronized Reply api(String method, String path, HttpUrl url, Headers headers, String body) throws IOException {
        if (method.equals("GET") && path.equals("appConfig/anon-config")) return Reply.json(200, config(null));
        if (method.equals("POST") && path.equals("users/transaction-unknown")) {
            // Sent before registration with the apiKey header instead of a token.
            if (user(headers) == null && isEmpty(headers.get("apiKey"))) return unauthorized();
            return object(body) == null ? badBody() : stored(1);
        }
        Account a = user(headers);
        switch (method + " " + path) {
            case "GET appConfig/config":
            case "GET users":
            case "PUT users":
            case "GET users/cities":
            case "GET users/interests":
            case "GET users/activeAdsForUser":
            case "GET users/activeNotificationsForUser":
            case "GET users/userEligibilityHistory":
            case "GET users/userEligibilityHistoryDateLimit":
            case "GET users/invitationEligibility":
            case "GET users/invitationHistory":
            case "POST users/verifyInvitations":
            case "POST users/sendInvitations":
            case "GET users/vouchersForUser":
            case "POST users/redeemVoucher":
            case "POST adHistory":
            case "POST users/downloadedAds":
            case "POST users/transaction-known":
            case "POST users/user-action-events":
            case "POST users/permissionHistory":
            case "POST users/mobileTaskInfo":
            case "POST users/pushNotificationInfo":
            case "POST users/adview-trigger-events":
                if (a == null) return unauthorized();
                break;
            default:
                return null;
        }
        switch (method + " " + path) {
            case "GET appConfig/config": return Reply.json(200, config(a));
            case "GET users": return Reply.json(200, map("user", userJson(a)));
            case "PUT users": return putUser(a, url, body);
            case "GET users/cities": return Reply.json(200, map("cities", translated(data.cities, headers)));
            case "GET users/interests": return Reply.json(200, map("interests", translated(data.interests, headers)));
            case "GET users/activeAdsForUser": return ads(a);
            case "GET users/activeNotificationsForUser": return Reply.json(200, map("data", notifications()));
            case "GET users/userEligibilityHistory": return Reply.json(200, map("usereligibilityinfo", eligibilityInfo(a)));
            case "GET users/userEligibilityHistoryDateLimit": return eligibilityDays(a, url);
            case "GET users/invitationEligibility": return Reply.json(200, map("invitationEligibility", invitationEligibility(a)));
            case "GET users/invitationHistory": return invitationHistory(a);
            case "POST users/verifyInvitations": return verifyInvitations(a, body);
            case "POST users/sendInvitations": return sendInvitations(a, body);
            case "GET users/vouchersForUser": return vouchers(a);
            case "POST users/redeemVoucher": return redeemVoucher(a, url.queryParameter("voucherId"));
            case "POST adHistory": return adHistory(a, body);
            case "POST users/downloadedAds": {
                List<?> ids = list(body);
                if (ids == null) return badBody();
                a.downloadedAds = StandInData.strings(ids);
                return stored(ids.size());
            }
            default: {
                // Events and histories: kept as received (StandInServer.received) when they are lists.
                List<?> events = list(body);
                return events == null ? badBody() : stored(events.size());
            }
        }
    }

    /** The ads of the demo pools (ads.example/demo/...): the same list, for whoever asks. */
    synchronized Reply demoAds(Headers headers) {
        return ads(user(headers));
    }

    private Account user(Headers headers) {
        String auth = headers.get("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Account a = tokens.get(auth.substring("Bearer ".length()));
        return a != null && a.active ? a : null;
    }

    private Map<String, Object> config(Account a) {
        Map<String, Object> c = new LinkedHashMap<>(data.config);
        Object cover = c.get("coverImageName");
        if (cover != null) c.put("coverImageUrl", mediaBase + cover);
        if (a != null) {
            long k = period(a, today());
            c.put("registrationDate", a.registeredAt);
            c.put("nextBonusDate", millis(periodStart(a, k + 1)));
            c.put("billingPeriodCounter", k);
        }
        return map("appdefaultconfig", c);
    }

    private Map<String, Object> userJson(Account a) {
        Map<String, Object> u = map("token", a.token, "msisdn", a.msisdn);
        u.putAll(a.profile);
        u.put("interests", a.interests);
        return u;
    }

    private Reply putUser(Account a, HttpUrl url, String body) throws IOException {
        Map<String, Object> u = object(body);
        if (u == null || !(u.get("interests") instanceof List)) return badBody();
        a.profile.clear();
        Object dob = u.get("dob");
        if (dob instanceof Number) a.profile.put("dob", ((Number) dob).longValue());
        for (String k : new String[] {"sex", "maritalStatus", "city"}) if (u.get(k) instanceof String) a.profile.put(k, u.get(k));
        for (String k : new String[] {"modeIncomingCall", "modeOutgoingCall", "modeUnlock", "modePostcall"})
            if (u.get(k) instanceof Boolean) a.profile.put(k, u.get(k));
        a.interests = StandInData.strings(u.get("interests"));
        if (url.queryParameter("registeredStatus") != null) a.registeredStatus = url.queryParameter("registeredStatus");
        if (url.queryParameter("Type") != null) a.deviceType = url.queryParameter("Type");
        return Reply.json(200, map());
    }

    private List<Map<String, Object>> translated(List<Map<String, Object>> items, Headers headers) {
        String language = headers.get("User-Language");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> t = StandInData.object(item.get("translations"));
            Object text = t.get(language);
            if (text == null) text = t.get("en");
            out.add(map("value", item.get("value"), "translation", text));
        }
        return out;
    }

    // ---- ads

    private Reply ads(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : data.ads) {
            String id = (String) t.get("_id");
            if (a != null && a.answeredSurveys.contains(id)) continue;
            Object cap = t.get("maxImpressionsPerUser");
            if (a != null && cap instanceof Number && a.impressionsPerAd.getOrDefault(id, 0) >= ((Number) cap).intValue()) continue;
            Map<String, Object> ad = new LinkedHashMap<>(t);
            ad.remove("media");
            ad.remove("thumbnail");
            ad.remove("validDays");
            ad.put("videoUrl", mediaBase + t.get("media"));
            String thumbnail = (String) t.get("thumbnail");
            if (thumbnail != null) {
                // AdFileStorage keys thumbnails on the "_ts_<time>" part of their name.
                int dot = thumbnail.lastIndexOf('.');
                ad.put("thumbnailUrl", mediaBase + thumbnail.substring(0, dot) + "_ts_" + startedAt + thumbnail.substring(dot));
            }
            ad.put("startDate", startedAt - DAY);
            ad.put("endDate", startedAt + ((Number) t.get("validDays")).longValue() * DAY);
            ad.put("status", "ACTIVE");
            ad.put("forcedTime", false);
            ad.put("showOnlyOnline", false);
            ad.put("showFullScreen", true);
            ad.put("showAsStatic", "image".equals(t.get("type")));
            // An ad may be shown in the modes the user has not turned off (PUT users).
            ad.put("allowedTypes", map(
                "incomingCall", mode(a, "modeIncomingCall"),
                "outgoingCall", mode(a, "modeOutgoingCall"),
                "unlock", mode(a, "modeUnlock"),
                "postCall", mode(a, "modePostcall")));
            ad.put("impressionTag", impressionBase + id + (a == null ? "" : "?msisdn=" + a.msisdn));
            out.add(ad);
        }
        return Reply.json(200, map("data", out)).header("Ads-Update-Date", String.valueOf(startedAt));
    }

    private static boolean mode(Account a, String name) {
        return a == null || !Boolean.FALSE.equals(a.profile.get(name));
    }

    private Reply adHistory(Account a, String body) throws IOException {
        List<?> rows = list(body);
        if (rows == null) return badBody();
        for (Object o : rows) {
            if (!(o instanceof Map)) return badBody();
            Map<String, Object> row = StandInData.object(o);
            Date shown = StandInData.parseDate(row.get("displayDateTime"));
            String id = (String) row.get("adID");
            if (shown != null) a.impressionDays.add(Instant.ofEpochMilli(shown.getTime()).atZone(zone).toLocalDate());
            if (id != null) {
                a.impressionsPerAd.merge(id, 1, Integer::sum);
                if (row.get("surveyAnswer") != null) a.answeredSurveys.add(id);
            }
        }
        return stored(rows.size());
    }

    private List<Map<String, Object>> notifications() {
        List<Map<String, Object>> out = new ArrayList<>();
        long end = startedAt + data.rule("notificationDays") * DAY;
        for (Map<String, Object> n : data.notifications) {
            out.add(map("id", n.get("id"), "active", System.currentTimeMillis() < end,
                "startPublishDate", StandInData.date(startedAt), "endPublishDate", StandInData.date(end),
                "notificationTitle", n.get("title"), "notificationDescription", n.get("description"),
                "notificationUrl", n.get("url")));
        }
        return out;
    }

    // ---- eligibility: a day counts when the user sent an ad impression for it (POST adHistory)

    private LocalDate today() {
        return LocalDate.now(zone);
    }

    private LocalDate registrationDay(Account a) {
        return Instant.ofEpochMilli(a.registeredAt).atZone(zone).toLocalDate();
    }

    /** The billing period today falls in, counted from 0 at registration. */
    private long period(Account a, LocalDate day) {
        return Math.max(0, ChronoUnit.DAYS.between(registrationDay(a), day) / data.rule("billingPeriodDays"));
    }

    private LocalDate periodStart(Account a, long k) {
        return registrationDay(a).plusDays(k * data.rule("billingPeriodDays"));
    }

    private long millis(LocalDate day) {
        return day.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    private Map<String, Object> periodEligibility(Account a, long k) {
        LocalDate today = today();
        LocalDate start = periodStart(a, k);
        LocalDate end = periodStart(a, k + 1);
        List<Map<String, Object>> perDay = new ArrayList<>();
        int missing = 0;
        for (LocalDate d = start; d.isBefore(end) && !d.isAfter(today); d = d.plusDays(1)) {
            boolean seen = a.impressionDays.contains(d);
            perDay.add(map(d.toString(), seen));
            if (!seen && d.isBefore(today)) missing++;
        }
        boolean eligible = missing <= data.rule("daysWithoutImpressionsThreshold");
        String status = missing == 0 ? "BONUS_STATUS_OK" : eligible ? "BONUS_STATUS_WARNING" : "BONUS_STATUS_MISSING";
        return map("msisdn", a.msisdn, "startEligibilityCheckDate", millis(start), "endEligibilityCheckDate", millis(end) - 1,
            "noImpressionDayCount", missing, "perDayEligibility", perDay, "userEligible", eligible, "currentBonusStatus", status);
    }

    /** The bonus is on in the first period and after an eligible one. */
    private boolean activeBonus(Account a) {
        long k = period(a, today());
        return k == 0 || Boolean.TRUE.equals(periodEligibility(a, k - 1).get("userEligible"));
    }

    private Map<String, Object> eligibilityInfo(Account a) {
        long k = period(a, today());
        return map("activeBonus", activeBonus(a),
            "billingPeriodCalculationType", data.rules.get("billingPeriodCalculationType"),
            "billingPeriodCounter", k,
            "currentUserEligibility", periodEligibility(a, k),
            "previousUserEligibility", k > 0 ? periodEligibility(a, k - 1) : null,
            "userEligibilityDaysWithoutImpressionsThreshold", data.rule("daysWithoutImpressionsThreshold"));
    }

    private Reply eligibilityDays(Account a, HttpUrl url) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(String.valueOf(url.queryParameter("start")));
            end = LocalDate.parse(String.valueOf(url.queryParameter("end")));
        } catch (DateTimeParseException e) {
            return Reply.error(400, "start and end must be yyyy-MM-dd");
        }
        if (end.isBefore(start) || ChronoUnit.DAYS.between(start, end) > 366) return Reply.error(400, "Bad date range");
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            days.add(map("day", StandInData.date(millis(d)), "isEligible", a.impressionDays.contains(d), "isRemaining", d.equals(today())));
        }
        return Reply.json(200, map("List", days));
    }

    // ---- vouchers: one per billing period, while the bonus is on

    private Reply vouchers(Account a) {
        boolean bonus = activeBonus(a);
        Map<String, String> codes = a.redeemed.getOrDefault(period(a, today()), Map.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : data.vouchers) {
            String reason = !bonus ? "NOT_ELIGIBLE" : !codes.isEmpty() ? "ALREADY_REDEEMED" : null;
            out.add(map("id", v.get("id"), "title", v.get("title"), "description", v.get("description"),
                "imageUrl", mediaBase + v.get("image"), "voucherCode", codes.get((String) v.get("id")),
                "validityPeriodDays", v.get("validityPeriodDays"), "eligible", reason == null, "ineligibilityReason", reason));
        }
        return Reply.json(200, map("data", map("redeemed", !codes.isEmpty(), "vouchers", out)));
    }

    private Reply redeemVoucher(Account a, String voucherId) {
        if (voucherId == null) return Reply.error(400, "voucherId is missing");
        if (data.vouchers.stream().noneMatch(v -> voucherId.equals(v.get("id")))) return Reply.error(404, "No such voucher");
        if (!activeBonus(a)) return Reply.error(403, "Not eligible for a voucher");
        Map<String, String> codes = a.redeemed.computeIfAbsent(period(a, today()), k -> new LinkedHashMap<>());
        if (!codes.isEmpty()) return Reply.error(403, "A voucher was already redeemed in this period");
        StringBuilder code = new StringBuilder();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 12; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        codes.put(voucherId, code.toString());
        return Reply.json(200, map("data", code.toString()));
    }

    // ---- invitations

    private List<Invitation> recentInvitations(Account a) {
        long since = System.currentTimeMillis() - data.rule("invitationPeriodDays") * DAY;
        List<Invitation> out = new ArrayList<>();
        for (Invitation i : invitations) if (i.sender.equals(a.msisdn) && i.sentAt > since) out.add(i);
        return out;
    }

    private Map<String, Object> invitationEligibility(Account a) {
        List<Invitation> recent = recentInvitations(a);
        int perPeriod = data.rule("invitationsPerPeriod");
        int left = Math.max(0, perPeriod - recent.size());
        Object nextOpen = left > 0 ? null
            : StandInData.date(recent.get(recent.size() - perPeriod).sentAt + data.rule("invitationPeriodDays") * DAY);
        return map("invitationsLeft", left, "nextOpenDate", nextOpen);
    }

    private Reply sendInvitations(Account a, String body) throws IOException {
        List<?> numbers = list(body);
        if (numbers == null) return badBody();
        int left = Math.max(0, data.rule("invitationsPerPeriod") - recentInvitations(a).size());
        List<String> ineligible = new ArrayList<>();
        for (String number : StandInData.strings(numbers)) {
            String n = number.replaceAll("\\D", "");
            Account invitee = accounts.get(n);
            boolean registered = invitee != null && invitee.registeredAt != 0;
            boolean invited = invitations.stream().anyMatch(i -> i.receiver.equals(n));
            if (n.isEmpty() || n.equals(a.msisdn) || registered || invited || left == 0) {
                ineligible.add(number);
            } else {
                invitations.add(new Invitation(a.msisdn, n, System.currentTimeMillis()));
                left--;
            }
        }
        return Reply.json(200, map("ineligibleInvitees", ineligible));
    }

    private Reply invitationHistory(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Invitation i : invitations) if (i.sender.equals(a.msisdn)) out.add(map("receiver", i.receiver, "verified", i.verified));
        return Reply.json(200, map("invitationHistory", out));
    }

    /** The new user names who invited them (install referrer); their invitation becomes verified. */
    private Reply verifyInvitations(Account a, String body) throws IOException {
        List<?> senders = list(body);
        if (senders == null) return badBody();
        int verified = 0;
        for (String sender : StandInData.strings(senders)) {
            String s = sender.replaceAll("\\D", "");
            for (Invitation i : invitations) {
                if (i.sender.equals(s) && i.receiver.equals(a.msisdn) && !i.verified) {
                    i.verified = true;
                    verified++;
                }
            }
        }
        return verified == 0 ? Reply.error(404, "No invitation for this number") : Reply.json(200, map("verified", verified));
    }

    // ---- helpers

    private static Reply unauthorized() {
        return Reply.error(401, "Unauthorized");
    }

    private static Reply badBody() {
        return Reply.error(400, "Malformed body");
    }

    private static Reply stored(int count) {
        return Reply.json(200, map("received", count));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> object(String body) throws IOException {
        Object o = parseOrNull(body);
        return o instanceof Map ? StandInData.object(o) : null;
    }

    private static List<?> list(String body) throws IOException {
        Object o = parseOrNull(body);
        return o instanceof List ? (List<?>) o : null;
    }

    private static Object parseOrNull(String body) throws IOException {
        try {
            return body == null || body.isEmpty() ? null : StandInData.parse(body);
        } catch (com.squareup.moshi.JsonDataException | com.squareup.moshi.JsonEncodingException e) {
            return null;
        }
    }

    /** A map from name, value pairs; null values are left out, as absent keys. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) if (pairs[i + 1] != null) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
