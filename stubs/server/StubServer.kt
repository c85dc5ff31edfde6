// Stand-in for the app's own backend, which can't be had: a small HTTP server (JDK httpserver) that
// does the backend's work for the app's API (com.jallenia.base.data.net.ApiService): accounts and
// sessions, SMS codes (written to its log in place of an SMS gateway), WeChat accounts keyed by
// the auth code, profiles, feedback, membership and orders (paid only through markPaid, which
// tests call), lots drawn at random and kept per account (or per device when logged out), each
// account's early-rise/early-sleep clock-ins (China time; tests may set the clock), constellation
// matches scored by the rule for the two signs' distance on the zodiac and kept per account or
// device, and lookups over the data files in stubs/server/data (holidays.json holds 2023-2026;
// tests may add arrangements). The lot texts in lots.json are lines of
// classical poems with a plainly written reading, not the texts of any temple's lot book.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class StubServer private constructor(private val http: HttpServer) {

    class User(
        val id: String,
        var mobile: String = "",
        var password: String = "",
        var nickname: String = "",
        var tourist: Boolean = false,
        var wechatCode: String = "",
        var memberType: Int = 0,
        var memberExceedTime: Long = 0,
        val profile: MutableMap<String, String> = mutableMapOf()
    )

    class Order(val id: String, val userId: String, val memberType: Int, var paid: Boolean = false)

    /** One drawn lot: [owner] is "user:<id>" or "device:<id>", [number] the lot's number in lots.json. */
    class LotRecord(val id: Long, val owner: String, val number: Int, val time: Long)

    private class Refused(val msg: String) : Exception(msg)

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val lotRecords = ConcurrentHashMap<Long, LotRecord>()
    private val lotIds = AtomicLong()
    val feedback: MutableList<String> = mutableListOf()
    /** Clocked slots per user id, as "<date the slot belongs to>:<type>". */
    private val clockIns = ConcurrentHashMap<String, Set<String>>()
    /** Matched (girl, boy) constellation pairs per owner, newest first. */
    private val pairings = ConcurrentHashMap<String, List<Pair<Int, Int>>>()

    /** Arrangements a test hands the server, written as in holidays.json. */
    val addedHolidays: MutableList<JsonObject> = mutableListOf()

    /** The server's time, China time. */
    var clock: () -> LocalDateTime = { LocalDateTime.now(ZoneId.of("Asia/Shanghai")) }

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)

    /** The last SMS code sent to a phone, as the SMS gateway would deliver it. */
    fun lastSmsCode(phone: String): String? = smsCodes[phone]

    fun userByMobile(mobile: String): User? = users.values.firstOrNull { it.mobile == mobile && !it.tourist }

    /** The payment provider's notice that an order was paid: the membership is extended. */
    fun markPaid(orderId: String) {
        val order = orders.getValue(orderId)
        if (order.paid) return
        order.paid = true
        val user = users.getValue(order.userId)
        val now = System.currentTimeMillis()
        if (order.memberType == 4) {
            user.memberType = 4
        } else if (user.memberType != 4) {
            val days = mapOf(1 to 30, 2 to 90, 3 to 365).getValue(order.memberType)
            user.memberExceedTime = maxOf(now, user.memberExceedTime) + days * 86_400_000L
            user.memberType = order.memberType
        }
    }

    fun lastOrder(): Order? = orders.values.lastOrNull()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/h5/")) {
            val title = mapOf("privacy" to "隐私政策", "service" to "用户协议", "member" to "会员协议", "filing" to "备案信息")
            val page = title[path.removePrefix("/h5/").removeSuffix(".html")]
            send(exchange, if (page == null) 404 else 200, "text/html", "<html><body><h1>${page ?: "Not found"}</h1></body></html>")
            return
        }
        val params = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val token = exchange.requestHeaders.getFirst("token") ?: ""
        val body = try {
            val data = route(path.removePrefix("/api/"), params, token)
            mapOf("code" to 200, "msg" to "", "data" to data)
        } catch (e: Refused) {
            mapOf("code" to 400, "msg" to e.msg, "data" to null)
        }
        send(exchange, 200, "application/json", gson.toJson(body))
    }

    private fun route(name: String, p: Map<String, String>, token: String): Any? = when (name) {
        "user/tourist" -> session(newUser(tourist = true))
        "user/cancel" -> {
            users.remove(currentUser(token).id)
            sessions.remove(token)
            session(newUser(tourist = true))
        }
        "user/wechat" -> {
            val code = p["code"].orEmpty()
            if (code.isEmpty()) throw Refused("微信授权失败")
            val user = users.values.firstOrNull { it.wechatCode == code }
                ?: newUser(nickname = "微信用户${code.takeLast(4)}").also { it.wechatCode = code }
            session(user)
        }
        "user/oneClick" -> throw Refused("本机号码校验失败")
        "user/passwordLogin" -> {
            val user = userByMobile(p["account"].orEmpty())
            if (user == null || user.password.isEmpty() || user.password != p["password"]) throw Refused("账号或密码错误")
            session(user)
        }
        "user/smsCode" -> {
            val phone = phone(p)
            val code = (100000..999999).random().toString()
            smsCodes[phone] = code
            println("[stub-server] SMS to $phone: 验证码 $code")
            null
        }
        "user/smsLogin" -> {
            val phone = phone(p)
            checkCode(phone, p["code"])
            session(userByMobile(phone) ?: newUser(mobile = phone))
        }
        "user/register" -> {
            val phone = phone(p)
            val password = password(p)
            if (userByMobile(phone) != null) throw Refused("该手机号已注册")
            checkCode(phone, p["code"])
            session(newUser(mobile = phone).also { it.password = password })
        }
        "user/resetPassword" -> {
            val phone = phone(p)
            val password = password(p)
            val user = userByMobile(phone) ?: throw Refused("该手机号未注册")
            checkCode(phone, p["code"])
            user.password = password
            null
        }
        "user/setPassword" -> {
            currentUser(token).password = password(p)
            null
        }
        "user/info" -> profile(currentUser(token))
        "user/update" -> {
            val user = currentUser(token)
            p["nickname"]?.let { if (it.isBlank()) throw Refused("昵称不能为空") else user.nickname = it }
            for (key in listOf("avatar", "realName", "signature", "birthday", "sex", "birthCity", "homeCity")) {
                p[key]?.let { user.profile[key] = it }
            }
            profile(user)
        }
        "feedback" -> {
            val content = p["content"].orEmpty().trim()
            if (content.isEmpty()) throw Refused("反馈内容不能为空")
            synchronized(feedback) { feedback.add(content) }
            null
        }
        "member/info" -> memberInfo(sessions[token]?.let { users[it] })
        "member/wechatOrder" -> {
            val order = newOrder(token, p)
            // These are the fields WeChat Pay's app payment takes. The ids are fixed and the sign
            // is the order id's hash in hex, not a signature made with the merchant key, which
            // WeChat Pay checks.
            mapOf(
                "appId" to "stub-wechat-app", "nonceStr" to UUID.randomUUID().toString().take(16),
                "packageValue" to "Sign=WXPay", "partnerId" to "stub-partner", "prepayId" to order.id,
                "sign" to order.id.hashCode().toString(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString()
            )
        }
        "member/alipayOrder" -> {
            val order = newOrder(token, p)
            // Only the order number and amount, unsigned; Alipay's app payment takes a signed
            // order string that also names the app and the order details.
            mapOf("orderString" to "out_trade_no=${order.id}&total_amount=${prices.getValue(order.memberType)}")
        }
        "history/today" -> todayInHistory(p["month"]?.toIntOrNull(), p["day"]?.toIntOrNull())
        "city/children" -> cities(p["parentId"].orEmpty())
        "user/changePhone" -> {
            val user = currentUser(token)
            val phone = phone(p)
            checkCode(phone, p["code"])
            val holder = userByMobile(phone)
            if (holder != null && holder.id != user.id) throw Refused("该手机号已被其他账号使用")
            user.mobile = phone
            profile(user)
        }
        "lot/draw" -> {
            val owner = lotOwner(token, p)
            val lots = data("lots.json").asJsonArray
            val number = lots[(0 until lots.size()).random()].asJsonObject["number"].asInt
            lotRecord(LotRecord(lotIds.incrementAndGet(), owner, number, System.currentTimeMillis()).also { lotRecords[it.id] = it })
        }
        "lot/records" -> {
            val owner = lotOwner(token, p)
            lotRecords.values.filter { it.owner == owner }.sortedByDescending { it.id }.map { lotRecord(it) }
        }
        "lot/details" -> {
            val owner = lotOwner(token, p)
            val record = p["id"]?.toLongOrNull()?.let { lotRecords[it] }
            if (record == null || record.owner != owner) throw Refused("记录不存在")
            lotRecord(record)
        }
        "holiday/year" -> holidays(p["year"]?.toIntOrNull())
        "clockIn/info" -> clockInInfo(currentUser(token))
        "clockIn/clock" -> {
            val user = currentUser(token)
            val (type, _, day) = slot(clock())
            if ("$day:$type" in clockIns[user.id].orEmpty()) throw Refused("已经打过卡了")
            clockIns.merge(user.id, setOf("$day:$type")) { old, new -> old + new }
            clockInInfo(user)
        }
        "constellation/matching" -> {
            val girl = p["girl"]?.toIntOrNull()?.takeIf { it in 0..11 } ?: throw Refused("请选择星座")
            val boy = p["boy"]?.toIntOrNull()?.takeIf { it in 0..11 } ?: throw Refused("请选择星座")
            pairings.merge(lotOwner(token, p), listOf(girl to boy)) { old, new -> new + (old - new) }
            matching(girl, boy)
        }
        "constellation/pairings" -> pairings[lotOwner(token, p)].orEmpty().map { (girl, boy) ->
            mapOf("girlName" to "", "boyName" to "", "girlConstellationIndex" to girl, "boyConstellationIndex" to boy)
        }
        "weather/home" -> place(p).let { (id, lon, lat) -> WeatherModel.home(id, lon, lat, java.time.LocalDateTime.now(WeatherModel.zone)) }
        "weather/day" -> place(p).let { (id, lon, lat) ->
            WeatherDetails.day(id, lon, lat, p["dayIndex"]?.toIntOrNull()?.takeIf { it in 0..15 } ?: throw Refused("日期参数错误"))
        }
        "weather/life" -> place(p).let { (id, lon, lat) -> WeatherDetails.life(id, lon, lat, p["type"].orEmpty()) ?: throw Refused("未知的生活指数") }
        "weather/forty" -> place(p).let { (id, lon, lat) -> WeatherDetails.forty(id, lon, lat) }
        "weather/fortyTrend" -> place(p).let { (id, lon, lat) -> WeatherModel.fortyDayTrend(id, lon, lat, WeatherModel.today()) }
        "weather/alerts" -> place(p).let { (id, lon, lat) -> WeatherDetails.alerts(id, lon, lat) }
        "city/search" -> citySearch(p["name"].orEmpty().trim())
        "restriction/city" -> restriction(p["areaId"].orEmpty(), p["date"])
        else -> throw Refused("未知接口")
    }

    /** Whose lots and pairings: the logged-in account, else the device named by the deviceId parameter. */
    private fun lotOwner(token: String, p: Map<String, String>): String {
        val user = sessions[token]?.let { users[it] }
        if (user != null && !user.tourist) return "user:${user.id}"
        val device = p["deviceId"].orEmpty()
        if (device.isEmpty()) throw Refused("缺少设备标识")
        return "device:$device"
    }

    /**
     * The slot at a time: type 1 early rise (06:00-09:00, make-up until 20:00), 2 early sleep
     * (20:00-23:00, make-up until 06:00), whether it is a make-up, and the day the slot belongs to.
     */
    private fun slot(now: LocalDateTime): Triple<Int, Int, LocalDate> {
        val hour = now.hour
        val overtime = if (hour in 6 until 9 || hour in 20 until 23) 0 else 1
        return Triple(if (hour in 6 until 20) 1 else 2, overtime, now.toLocalDate().minusDays(if (hour < 6) 1 else 0))
    }

    /** The slot now: open to clock in, or clocked, with the seconds until the next slot opens. */
    private fun clockInInfo(user: User): Map<String, Int> {
        val now = clock()
        val (type, overtime, day) = slot(now)
        if ("$day:$type" !in clockIns[user.id].orEmpty()) {
            return mapOf("nextClockInType" to type, "currentClockInType" to type, "isOvertime" to overtime, "access" to 1, "timeSlot" to 0)
        }
        val next = if (type == 1) day.atTime(20, 0) else day.plusDays(1).atTime(6, 0)
        return mapOf(
            "nextClockInType" to 3 - type, "currentClockInType" to type, "isOvertime" to 0, "access" to 0,
            "timeSlot" to Duration.between(now, next).seconds.toInt()
        )
    }

    /** Scores and texts of the rule for the signs' distance; each score shifts by the ordered pair. */
    private fun matching(girl: Int, boy: Int): Map<String, Any> {
        val data = data("constellations.json").asJsonObject
        val names = data["signs"].asJsonArray.map { it.asString }
        val distance = (boy - girl + 12) % 12
        val rule = data["rules"].asJsonArray[minOf(distance, 12 - distance)].asJsonObject
        val scores = rule["scores"].asJsonArray.mapIndexed { k, s -> (s.asInt + (girl * 7 + boy * 11 + girl * boy + k * 5) % 9 - 4).coerceIn(1, 99) }
        val texts = rule["texts"].asJsonArray.map { it.asJsonObject }.map {
            mapOf("title" to it["title"].asString, "content" to it["content"].asString.replace("{girl}", names[girl]).replace("{boy}", names[boy]))
        }
        return mapOf(
            "loveProgress" to scores[0], "friendProgress" to scores[1], "marriageProgress" to scores[2],
            "affectionProgress" to scores[3], "list" to texts
        )
    }

    private fun lotRecord(record: LotRecord): Map<String, Any?> {
        val lot = data("lots.json").asJsonArray.map { it.asJsonObject }.first { it["number"].asInt == record.number }
        val sign = mapOf(
            "id" to record.number, "jixiong" to lot["level"].asString, "biaoti" to "第${record.number}签",
            "qianshi" to gson.toJson(lot["verse"].asJsonArray.map { it.asString }),
            "jieqian" to lot["meaning"].asString, "source" to lot["source"].asString
        )
        return mapOf("dbInsertId" to record.id, "createTime" to record.time, "sign" to sign)
    }

    private fun newUser(mobile: String = "", nickname: String = "", tourist: Boolean = false): User {
        val id = UUID.randomUUID().toString()
        val name = nickname.ifEmpty { if (mobile.isNotEmpty()) "用户${mobile.takeLast(4)}" else "游客" }
        return User(id, mobile = mobile, nickname = name, tourist = tourist).also { users[id] = it }
    }

    private fun session(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        sessions[token] = user.id
        return mapOf(
            "token" to token, "userId" to user.id, "nickname" to user.nickname,
            "avatar" to user.profile["avatar"].orEmpty(), "mobile" to user.mobile, "tourist" to user.tourist
        ) + memberInfo(user).filterKeys { it != "priceList" }
    }

    private fun currentUser(token: String): User {
        val user = sessions[token]?.let { users[it] }
        if (user == null || user.tourist) throw Refused("请先登录")
        return user
    }

    private fun phone(p: Map<String, String>): String {
        val phone = p["phone"].orEmpty()
        if (!Regex("1\\d{10}").matches(phone)) throw Refused("请输入正确的手机号")
        return phone
    }

    private fun password(p: Map<String, String>): String {
        val password = p["password"].orEmpty()
        if (password.length !in 6..20) throw Refused("密码由6-20位字母和数字组成")
        return password
    }

    private fun checkCode(phone: String, code: String?) {
        if (code.isNullOrEmpty() || smsCodes[phone] != code) throw Refused("验证码错误")
        smsCodes.remove(phone)
    }

    private fun profile(user: User): Map<String, Any?> =
        user.profile + mapOf("nickname" to user.nickname, "mobile" to user.mobile, "hasPassword" to user.password.isNotEmpty())

    private val prices = mapOf(1 to "18", 2 to "45", 3 to "128", 4 to "298")

    private fun memberInfo(user: User?): Map<String, Any?> {
        val permanent = user?.memberType == 4
        val active = user != null && !user.tourist && (permanent || user.memberExceedTime > System.currentTimeMillis())
        val names = mapOf(1 to "月度会员", 2 to "季度会员", 3 to "年度会员", 4 to "永久会员")
        val fake = mapOf(1 to "30", 2 to "90", 3 to "360", 4 to "998")
        return mapOf(
            "isMember" to if (active) 1 else 0,
            "memberType" to if (active) user!!.memberType else 0,
            "memberExceedTime" to if (active && !permanent) user!!.memberExceedTime.toString() else null,
            "priceList" to (1..4).map {
                mapOf("type" to "$it", "desc" to names[it], "price" to prices[it], "fakePrice" to fake[it],
                    "notice" to if (it == 4) "一次购买，永久有效" else "到期后不自动续费")
            }
        )
    }

    private fun newOrder(token: String, p: Map<String, String>): Order {
        val user = currentUser(token)
        val type = p["memberType"]?.toIntOrNull()
        if (type == null || type !in prices) throw Refused("请选择会员套餐")
        return Order(UUID.randomUUID().toString(), user.id, type).also { orders[it.id] = it }
    }

    private fun todayInHistory(month: Int?, day: Int?): Map<String, Any> {
        if (month == null || day == null || month !in 1..12 || day !in 1..31) throw Refused("日期格式错误")
        val list = data("history.json").asJsonArray.map { it.asJsonObject }
            .filter { it["month"].asInt == month && it["day"].asInt == day }
            .sortedBy { it["year"].asInt }
            .map { mapOf("date" to it["year"].asString, "title" to it["title"].asString) }
        return mapOf("dayMonth" to "${month}月${day}日", "list" to list)
    }

    /** The statutory holidays arranged for the year, in date order (none for a year not in the data). */
    private fun holidays(year: Int?): Map<String, Any> {
        if (year == null) throw Refused("年份格式错误")
        val list = (data("holidays.json").asJsonArray.map { it.asJsonObject } + addedHolidays)
            .filter { it["year"].asInt == year }
            .sortedBy { it["start"].asString }
            .map {
                val start = LocalDate.parse(it["start"].asString)
                val end = LocalDate.parse(it["end"].asString)
                mapOf(
                    "name" to it["name"].asString, "startDate" to it["start"].asString, "endDate" to it["end"].asString,
                    "days" to ChronoUnit.DAYS.between(start, end) + 1, "workDays" to it["workDays"].asJsonArray.map { d -> d.asString }
                )
            }
        return mapOf("year" to year, "list" to list)
    }

    /** The place a weather request names: area id, longitude, latitude. */
    private fun place(p: Map<String, String>): Triple<Int, Double, Double> {
        val id = p["areaId"]?.toIntOrNull()
        val lon = p["lon"]?.toDoubleOrNull()
        val lat = p["lat"]?.toDoubleOrNull()
        if (id == null || id <= 0 || lon == null || lat == null) throw Refused("城市参数错误")
        return Triple(id, lon, lat)
    }

    /** Cities and districts whose name holds [name], at their city's coordinates. */
    private fun citySearch(name: String): List<Map<String, Any>> {
        if (name.isEmpty()) throw Refused("请输入城市名")
        val list = data("cities.json").asJsonArray.map { it.asJsonObject }
        val byId = list.associateBy { it["id"].asString }
        return list.filter { it["level"].asString != "1" && name in it["name"].asString }.map {
            val city = if (it.has("lon")) it else byId.getValue(it["parent"].asString)
            mapOf("areaId" to it["id"].asInt, "areaName" to it["name"].asString, "lon" to city["lon"].asString, "lat" to city["lat"].asString)
        }
    }

    /**
     * The plate digits barred on the day [date] ("yyyy-MM-dd", today if none) and the next in the city
     * of the area [areaId]: its table in restrictions.json gives them per weekday, Monday to Friday;
     * weekends, and cities with no table, bar none.
     */
    private fun restriction(areaId: String, date: String?): Map<String, Any> {
        val city = data("cities.json").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["level"].asString == "2" && it["id"].asString == areaId.take(4) }?.get("name")?.asString
            ?: throw Refused("未知城市")
        val table = data("restrictions.json").asJsonObject[city.removeSuffix("市")]?.asJsonArray
        val day = date?.let { LocalDate.parse(it) } ?: LocalDate.now()
        val limits = listOf(day, day.plusDays(1)).map { d ->
            val weekday = d.dayOfWeek.value
            val plates = if (table == null || weekday > 5) emptyList() else table[weekday - 1].asJsonArray.map { it.asString }
            mapOf("date" to d.toString(), "plates" to plates)
        }
        return mapOf("city" to city, "limits" to limits)
    }

    private fun cities(parentId: String): List<Map<String, String>> {
        val list = data("cities.json").asJsonArray.map { it.asJsonObject }
        return list.filter { (it["parent"]?.asString ?: "") == parentId }
            .map { mapOf("id" to it["id"].asString, "name" to it["name"].asString, "level" to it["level"].asString) }
    }

    private fun data(name: String) = JsonParser.parseString(File(dataDir, name).readText())

    private fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The data files; a path relative to the project's root. */
        var dataDir = File("stubs/server/data")

        /** Starts on the port (0: a free one) of this machine's loopback address. */
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StubServer(http)
            http.createContext("/") { exchange ->
                try {
                    server.handle(exchange)
                } catch (e: Exception) {
                    e.printStackTrace()
                    server.send(exchange, 500, "text/plain", e.toString())
                }
            }
            http.start()
            return server
        }
    }
}
