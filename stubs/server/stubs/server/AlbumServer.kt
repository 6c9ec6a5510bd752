// Stand-in for the app's own backend, which cannot be had: a small in-memory HTTP server that
// serves every path of MainService, SignService and commonService's upload with the
// {code, msg, data, sysTime} envelope. It keeps accounts, tokens, SMS codes (random, printed on
// its console), albums, pictures and their files, comments, friends, invitations, the blacklist,
// reports and feedback. A request without a known token is answered with code 502.
// Run alone: `java -cp <the app's class path> stubs.server.AlbumServer [port]`.
package stubs.server

import com.cydario.commonlib.widget.sortlist.SortHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

class AlbumServer(port: Int = 0) {
    private class Fail(val code: Int, message: String) : Exception(message)

    private class User(val id: Int, var userName: String, var passwd: String, var mobile: String) {
        var nickname = ""
        var headPortrait = ""
        var headPortrait2 = ""
        var signature = ""
        var allowMobileSearch = 1
        var allowAlbumInvite = 1
        var autoAddAlbum = 0
        val createTime = System.currentTimeMillis() / 1000
    }

    private class Picture(val id: Int, val albumId: Int, val path: String, val size: Long,
                          val creator: Int) {
        val comments = mutableListOf<Pair<Int, String>>()
    }

    private class Album(val id: Int, var name: String, val owner: Int) {
        val members = linkedSetOf(owner)
        val pictures = mutableListOf<Picture>()
        val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    }

    private class Invite(val from: Int, val to: Int, val albumId: Int) {
        var status = 0
        val time = System.currentTimeMillis() / 1000
    }

    private class Upload(val bytes: ByteArray, val type: String)

    private class Request(val user: User?, val fields: Map<String, String>,
                          val files: List<Pair<String, Upload>>)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()
    private val random = SecureRandom()
    private val lock = Any()
    private val users = linkedMapOf<Int, User>()
    private val tokens = mutableMapOf<String, Int>()
    private val smsCodes = mutableMapOf<String, String>()
    private val albums = linkedMapOf<Int, Album>()
    private val files = mutableMapOf<String, Upload>()
    private val friends = mutableMapOf<Int, MutableMap<Int, Long>>()
    private val friendInvites = mutableListOf<Invite>()
    private val albumInvites = mutableListOf<Invite>()
    private val blacklist = mutableMapOf<Int, MutableMap<Int, Long>>()
    val reports = mutableListOf<Map<String, String>>()
    val feedback = mutableListOf<Map<String, String>>()
    private var nextId = 1

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The SMS code last sent to mobile, as its console shows it. */
    fun smsCode(mobile: String): String? = synchronized(lock) { smsCodes[mobile] }

    fun start(): AlbumServer {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path.trimStart('/').replace("//", "/")
            if (path.startsWith("files/")) return serveFile(it, path.removePrefix("files/"))
            val body = it.requestBody.readBytes()
            val json = try {
                synchronized(lock) {
                    val request = parse(it, body)
                    val route = routes[path] ?: throw Fail(404, "没有这个接口: $path")
                    if (path !in open && request.user == null) throw Fail(502, "登录已失效，请重新登录")
                    envelope(200, "成功", route(request))
                }
            } catch (e: Fail) {
                envelope(e.code, e.message ?: "", null)
            }
            val out = json.toByteArray()
            it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            it.sendResponseHeaders(200, out.size.toLong())
            it.responseBody.write(out)
        }
    }

    private fun serveFile(exchange: HttpExchange, name: String) {
        val file = synchronized(lock) { files[name] }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", file.type)
        exchange.sendResponseHeaders(200, file.bytes.size.toLong())
        exchange.responseBody.write(file.bytes)
    }

    private fun envelope(code: Int, msg: String, data: Any?): String {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        o.add("data", gson.toJsonTree(data))
        o.addProperty("sysTime", System.currentTimeMillis())
        return gson.toJson(o)
    }

    private fun parse(exchange: HttpExchange, body: ByteArray): Request {
        val token = exchange.requestHeaders.getFirst("appTruePass")
        val user = tokens[token]?.let { users[it] }
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val fields = mutableMapOf<String, String>()
        val uploads = mutableListOf<Pair<String, Upload>>()
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                String(body).split('&').filter { it.isNotEmpty() }.forEach { pair ->
                    val (k, v) = (pair.split('=', limit = 2) + "").take(2)
                    fields[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
                }
            type.startsWith("multipart/") -> parseMultipart(type, body, fields, uploads)
            type.startsWith("application/json") && body.isNotEmpty() ->
                JsonParser.parseString(String(body)).asJsonObject.entrySet()
                    .forEach { (k, v) -> fields[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        }
        return Request(user, fields, uploads)
    }

    private fun parseMultipart(type: String, body: ByteArray, fields: MutableMap<String, String>,
                               uploads: MutableList<Pair<String, Upload>>) {
        val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val partStart = start + boundary.size + 2
            val next = indexOf(body, boundary, partStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            val headers = String(body, partStart, headerEnd - partStart)
            val content = body.copyOfRange(headerEnd + 4, next - 2)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (fileName != null) {
                val ext = fileName.substringAfterLast('.', "jpg").lowercase()
                uploads += name to Upload(content, if (ext == "png") "image/png" else "image/jpeg")
            } else {
                fields[name] = String(content)
            }
            start = next
        }
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun Request.need(name: String): String =
        fields[name]?.takeIf { it.isNotBlank() } ?: throw Fail(400, "缺少参数: $name")

    private fun Request.me(): User = user!!

    private fun Request.page(): Pair<Int, Int> =
        (fields["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1) to
            (fields["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)

    private fun <T> List<T>.page(p: Pair<Int, Int>): List<T> =
        drop((p.first - 1) * p.second).take(p.second)

    private fun ids(value: String?): List<Int> =
        value.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }

    private fun checkCode(mobile: String, code: String) {
        if (smsCodes[mobile] == null || smsCodes[mobile] != code) throw Fail(400, "验证码错误")
        smsCodes.remove(mobile)
    }

    private fun login(user: User): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return JsonObject().apply {
            addProperty("myID", user.id.toString())
            addProperty("appTruePass", token)
        }
    }

    private fun album(id: String?, user: User): Album {
        val album = id?.toIntOrNull()?.let { albums[it] } ?: throw Fail(400, "相册不存在")
        if (user.id !in album.members) throw Fail(400, "你不是该相册的成员")
        return album
    }

    private fun Album.picture(id: String?): Picture =
        pictures.firstOrNull { it.id.toString() == id } ?: throw Fail(400, "图片不存在")

    private fun usedBytes(user: User) =
        albums.values.flatMap { it.pictures }.filter { it.creator == user.id }.sumOf { it.size }

    private fun initials(name: String): String = SortHelper.initialOf(name)

    private fun userJson(u: User): JsonObject = JsonObject().apply {
        addProperty("userID", u.id.toString())
        addProperty("user_name", u.userName)
        addProperty("passwd", "")
        addProperty("salt", "")
        addProperty("nickname", u.nickname)
        addProperty("parent_id", "0")
        addProperty("mobile", u.mobile)
        addProperty("initials", initials(u.nickname))
        addProperty("head_portrait", u.headPortrait)
        addProperty("head_portrait2", u.headPortrait2)
        addProperty("signature", u.signature)
        addProperty("invite_code", "")
        addProperty("album_capacity", CAPACITY.toString())
        addProperty("invite_capacity", "0")
        addProperty("allow_mobile_search", u.allowMobileSearch)
        addProperty("allow_ablum_invite", u.allowAlbumInvite)
        addProperty("auto_add_album", u.autoAddAlbum)
        addProperty("use_space", usedBytes(u) / 1048576.0)
        addProperty("space", SPACE_MB)
        addProperty("source", "android")
        addProperty("create_time", u.createTime)
        addProperty("last_time", System.currentTimeMillis() / 1000)
    }

    private fun friendJson(u: User, me: User, time: Long = 0): JsonObject = JsonObject().apply {
        val isFriend = when {
            friends[me.id]?.containsKey(u.id) == true -> 1
            friendInvites.any { it.from == me.id && it.to == u.id && it.status == 0 } -> 2
            else -> 0
        }
        addProperty("user_id", u.id.toString())
        addProperty("status", isFriend)
        addProperty("friendID", u.id.toString())
        addProperty("invite_id", "")
        addProperty("add_time", time)
        addProperty("create_time", u.createTime)
        addProperty("member_id", u.id.toString())
        addProperty("initials", initials(u.nickname))
        addProperty("head_portrait", u.headPortrait)
        addProperty("signature", u.signature)
        addProperty("head_portrait2", u.headPortrait2)
        addProperty("mobile", u.mobile)
        addProperty("share_album_num",
            albums.values.count { u.id in it.members && me.id in it.members })
        addProperty("nickname", u.nickname)
        addProperty("is_friend", isFriend)
    }

    /** Friends grouped by their initial: "#" and "A" to "Z", each an array. */
    private fun letterMap(people: List<Pair<User, Long>>, me: User): JsonObject {
        val map = JsonObject()
        (listOf("#") + ('A'..'Z').map { it.toString() }).forEach { map.add(it, JsonArray()) }
        people.sortedBy { it.first.nickname }.forEach { (u, time) ->
            map.getAsJsonArray(initials(u.nickname)).add(friendJson(u, me, time))
        }
        return map
    }

    private fun albumJson(a: Album, itemType: Int): JsonObject = JsonObject().apply {
        val owner = users.getValue(a.owner)
        addProperty("itemType", itemType)
        addProperty("user_id", owner.id.toString())
        addProperty("user_desc", owner.signature)
        addProperty("head_portrait", owner.headPortrait)
        addProperty("head_portrait2", owner.headPortrait2)
        addProperty("album_img", a.pictures.lastOrNull()?.path ?: "")
        addProperty("album_name", a.name)
        addProperty("album_id", a.id)
        addProperty("pic_count", a.pictures.size)
        addProperty("total_size", CAPACITY)
        addProperty("create_time", a.createTime)
        add("album_plist", gson.toJsonTree(a.pictures.takeLast(4).reversed().map { it.path }))
        addProperty("album_scale", "1")
        addProperty("nickname", owner.nickname)
        addProperty("signature", owner.signature)
        addProperty("source", "android")
        addProperty("albumID", a.id)
    }

    private fun albumDetail(a: Album): JsonObject = JsonObject().apply {
        add("album_member_portraits", gson.toJsonTree(a.members.map { users.getValue(it).headPortrait }))
        add("picture_list", gson.toJsonTree(a.pictures.map { pictureJson(it) }))
        addProperty("picture_total", a.pictures.size)
        addProperty("album_space", CAPACITY)
        addProperty("album_member_num", a.members.size)
        addProperty("creater", users.getValue(a.owner).nickname)
        addProperty("source", "android")
        addProperty("album_user", a.owner.toString())
        addProperty("album_name", a.name)
        addProperty("album_id", a.id)
        addProperty("pic_count", a.pictures.size)
        addProperty("total_size", CAPACITY)
    }

    private fun pictureJson(p: Picture) = mapOf("phote_id" to p.id, "path" to p.path, "proportion" to 1)

    private fun inviteJson(i: Invite): JsonObject = JsonObject().apply {
        val from = users.getValue(i.from)
        val album = albums[i.albumId]
        addProperty("friendID", from.id.toString())
        addProperty("user_id", from.id.toString())
        addProperty("status", i.status)
        addProperty("create_time", i.time)
        addProperty("nickname", from.nickname)
        addProperty("head_portrait", from.headPortrait)
        addProperty("head_portrait2", from.headPortrait2)
        addProperty("album_name", album?.name ?: "")
        addProperty("album_img", album?.pictures?.lastOrNull()?.path)
        addProperty("album_id", i.albumId)
    }

    private fun store(upload: Upload): String {
        val name = "${nextId++}.${if (upload.type == "image/png") "png" else "jpg"}"
        files[name] = upload
        return baseUrl + "files/" + name
    }

    private fun setting(r: Request, set: (User, Int) -> Unit): JsonObject {
        set(r.me(), if (r.need("is_allow") == "1") 1 else 0)
        return userJson(r.me())
    }

    private fun profile(r: Request): JsonObject {
        val u = r.me()
        u.nickname = r.need("nickname")
        r.fields["head_portrait"]?.let { u.headPortrait = it }
        r.fields["head_portrait2"]?.let { u.headPortrait2 = it }
        r.fields["signature"]?.let { u.signature = it }
        return userJson(u)
    }

    private fun addFriends(a: Int, b: Int) {
        val now = System.currentTimeMillis() / 1000
        friends.getOrPut(a) { mutableMapOf() }[b] = now
        friends.getOrPut(b) { mutableMapOf() }[a] = now
    }

    private fun searchable(r: Request, mobile: String, qr: Boolean) =
        users.values.filter {
            it.mobile == mobile && (qr || it.allowMobileSearch == 1 || it.id == r.me().id) &&
                blacklist[it.id]?.containsKey(r.me().id) != true
        }.map { friendJson(it, r.me()) }.ifEmpty { throw Fail(400, "未找到该用户") }

    private val open = setOf(
        "Api/Reg/Step1", "Api/Reg/Step2", "Api/Public/sendMsg", "Api/Login/login", "Api/Login/forget"
    )

    private val routes: Map<String, (Request) -> Any?> = mapOf(
        "Api/Reg/Step1" to { r ->
            val name = r.need("user_name")
            if (users.values.any { it.userName == name }) throw Fail(400, "用户名已被注册")
            if (r.need("passwd") != r.need("repass")) throw Fail(400, "两次输入的密码不一致")
            null
        },
        "Api/Public/sendMsg" to { r ->
            val mobile = r.need("mobile")
            val code = (100000 + random.nextInt(900000)).toString()
            smsCodes[mobile] = code
            println("[album server] SMS code for $mobile: $code")
            null
        },
        "Api/Reg/Step2" to { r ->
            val mobile = r.need("mobile")
            val name = r.need("user_name")
            checkCode(mobile, r.need("mtCode"))
            if (users.values.any { it.userName == name }) throw Fail(400, "用户名已被注册")
            if (users.values.any { it.mobile == mobile }) throw Fail(400, "该手机号已注册")
            val user = User(nextId++, name, r.need("passwd"), mobile)
            users[user.id] = user
            login(user)
        },
        "Api/Login/login" to { r ->
            val user = if (r.fields["login_type"] == "1") {
                val mobile = r.need("mobile")
                checkCode(mobile, r.need("mtCode"))
                users.values.firstOrNull { it.mobile == mobile } ?: throw Fail(400, "该手机号未注册")
            } else {
                users.values.firstOrNull {
                    it.userName == r.need("user_name") && it.passwd == r.need("passwd")
                } ?: throw Fail(400, "用户名或密码错误")
            }
            login(user)
        },
        "Api/Login/forget" to { r ->
            val mobile = r.need("mobile")
            if (r.need("newPass") != r.need("rePass")) throw Fail(400, "两次输入的密码不一致")
            checkCode(mobile, r.need("mtCode"))
            val user = users.values.firstOrNull { it.mobile == mobile } ?: throw Fail(400, "该手机号未注册")
            user.passwd = r.need("newPass")
            null
        },
        "Api/User/getInfo" to { r -> userJson(r.me()) },
        "Api/User/setInfo" to { r -> profile(r) },
        "Api/User/setNickNamePortrai" to { r -> profile(r) },
        "Api/User/allowMobileSearch" to { r -> setting(r) { u, v -> u.allowMobileSearch = v } },
        "Api/User/allowAblumInvite" to { r -> setting(r) { u, v -> u.allowAlbumInvite = v } },
        "Api/User/autoAddAlbum" to { r -> setting(r) { u, v -> u.autoAddAlbum = v } },
        "Api/User/setPass" to { r ->
            if (r.need("passwd") != r.me().passwd) throw Fail(400, "原密码错误")
            if (r.need("newPass") != r.need("rePass")) throw Fail(400, "两次输入的密码不一致")
            r.me().passwd = r.need("newPass")
            null
        },
        "Api/User/change" to { r ->
            val u = r.me()
            if (r.need("mobile") != u.mobile) throw Fail(400, "原手机号错误")
            if (r.need("passwd") != u.passwd) throw Fail(400, "登录密码错误")
            val newMobile = r.need("newMobile")
            checkCode(newMobile, r.need("mtCode"))
            if (users.values.any { it.mobile == newMobile }) throw Fail(400, "该手机号已注册")
            u.mobile = newMobile
            userJson(u)
        },
        "Api/User/delete" to { r ->
            val id = r.me().id
            users.remove(id)
            tokens.values.removeAll { it == id }
            albums.values.removeAll { it.owner == id }
            albums.values.forEach { it.members.remove(id) }
            friends.remove(id)
            friends.values.forEach { it.remove(id) }
            null
        },
        "Api/Feedback/feedback" to { r ->
            feedback += mapOf("user" to r.me().id.toString(), "type" to r.need("type"),
                "content" to r.need("content"))
            null
        },
        "Api/Public/QUpload" to { r ->
            val file = r.files.firstOrNull()?.second ?: throw Fail(400, "缺少文件")
            JsonObject().apply { addProperty("picUrl", store(file)) }
        },
        "Api/Public/QUploadList" to { r ->
            if (r.files.isEmpty()) throw Fail(400, "缺少文件")
            JsonArray().apply {
                r.files.forEach { (_, f) ->
                    add(JsonObject().apply {
                        addProperty("picUrl", store(f))
                        addProperty("size", f.bytes.size)
                    })
                }
            }
        },
        "Api/Album/lists" to { r ->
            val keyword = r.fields["keyword"].orEmpty()
            val itemType = (r.fields["type"]?.toIntOrNull() ?: 1) - 1
            albums.values.filter { r.me().id in it.members && it.name.contains(keyword) }
                .reversed().page(r.page()).map { albumJson(it, itemType) }
        },
        "Api/Album/manageList" to { r ->
            val itemType = (r.fields["type"]?.toIntOrNull() ?: 1) - 1
            albums.values.filter { it.owner == r.me().id && it.name.contains(r.fields["keyword"].orEmpty()) }
                .reversed().page(r.page()).map { albumJson(it, itemType) }
        },
        "Api/Album/create" to { r ->
            val name = r.need("album_name")
            val album = Album(nextId++, name, r.me().id)
            albums[album.id] = album
            albumDetail(album)
        },
        "Api/Album/detail" to { r -> albumDetail(album(r.fields["album_id"], r.me())) },
        "Api/Album/addPicture" to { r ->
            val album = album(r.fields["album_id"], r.me())
            val pics = JsonParser.parseString(r.need("album_pics")).asJsonArray
            if (album.pictures.size + pics.size() > CAPACITY) throw Fail(400, "相册空间不足")
            pics.forEach {
                val o = it.asJsonObject
                album.pictures += Picture(nextId++, album.id, o["picUrl"].asString,
                    o["size"]?.asLong ?: 0, r.me().id)
            }
            null
        },
        "Api/Album/delAlbum" to { r ->
            ids(r.need("albumIds")).mapNotNull { albums[it] }.forEach {
                if (it.owner == r.me().id) albums.remove(it.id) else it.members.remove(r.me().id)
            }
            null
        },
        "Api/Album/inviteMember" to { r ->
            val invitees = ids(r.need("invtIds"))
            ids(r.need("album_id")).forEach { id ->
                val album = album(id.toString(), r.me())
                if (album.owner != r.me().id && users.getValue(album.owner).allowAlbumInvite == 0)
                    throw Fail(400, "相册创建者不允许成员邀请")
                invitees.mapNotNull { users[it] }.filter { it.id !in album.members }.forEach { u ->
                    if (u.autoAddAlbum == 1) album.members += u.id
                    else if (albumInvites.none { it.to == u.id && it.albumId == id && it.status == 0 })
                        albumInvites += Invite(r.me().id, u.id, id)
                }
            }
            null
        },
        "Api/Album/newMember" to { r ->
            val album = album(r.fields["album_id"], r.me())
            letterMap(album.members.map { users.getValue(it) to 0L }, r.me())
        },
        "Api/Album/inviteList" to { r ->
            albumInvites.filter { it.to == r.me().id }.reversed().page(r.page()).map { inviteJson(it) }
        },
        "Api/Album/inviteHandle" to { r ->
            val id = r.need("album_id").toInt()
            val invite = albumInvites.lastOrNull { it.to == r.me().id && it.albumId == id && it.status == 0 }
                ?: throw Fail(400, "邀请不存在")
            invite.status = if (r.need("status") == "1") 1 else -1
            if (invite.status == 1) albums[id]?.members?.add(r.me().id)
            null
        },
        "Api/Comment/index" to { r ->
            val album = album(r.fields["album_id"], r.me())
            val pic = album.picture(r.fields["photo_id"])
            mapOf("title" to album.name, "photo" to pic.path,
                "creater" to users[pic.creator]?.nickname.orEmpty(), "width" to 0, "height" to 0)
        },
        "Api/Comment/lists" to { r ->
            val pic = album(r.fields["album_id"], r.me()).picture(r.fields["photo_id"])
            pic.comments.page(r.page()).map { (uid, content) ->
                val u = users[uid]
                mapOf("head_portrait" to u?.headPortrait.orEmpty(), "content" to content,
                    "nickname" to u?.nickname.orEmpty(), "signature" to u?.signature.orEmpty())
            }
        },
        "Api/Comment/add" to { r ->
            val pic = album(r.fields["album_id"], r.me()).picture(r.fields["photo_id"])
            pic.comments += r.me().id to r.need("content")
            null
        },
        "Api/Report/Report" to { r ->
            reports += mapOf("user" to r.me().id.toString(), "content" to r.need("content"),
                "albumID" to r.fields["albumID"].orEmpty(), "picID" to r.fields["picID"].orEmpty())
            null
        },
        "Api/Friends/newLists" to { r ->
            letterMap(friends[r.me().id].orEmpty().filterKeys { blacklist[r.me().id]?.containsKey(it) != true }
                .mapNotNull { (id, t) -> users[id]?.let { it to t } }, r.me())
        },
        "Api/Friends/search" to { r -> searchable(r, r.need("mobile"), false) },
        "Api/Friends/qrcodeSearch" to { r -> searchable(r, r.need("mobile"), true) },
        "Api/Friends/invite" to { r ->
            val me = r.me()
            val to = users.values.firstOrNull { it.mobile == r.need("mobile") && it.id != me.id }
                ?: throw Fail(400, "用户不存在")
            when {
                friends[me.id]?.containsKey(to.id) == true -> throw Fail(400, "你们已经是好友了")
                blacklist[to.id]?.containsKey(me.id) == true -> throw Fail(400, "对方拒绝了你的好友请求")
                friendInvites.none { it.from == me.id && it.to == to.id && it.status == 0 } ->
                    friendInvites += Invite(me.id, to.id, 0)
            }
            null
        },
        "Api/Friends/invtList" to { r ->
            friendInvites.filter { it.to == r.me().id }.reversed().page(r.page()).map { inviteJson(it) }
        },
        "Api/Friends/invtHandle" to { r ->
            val from = r.need("friendID").toInt()
            val invite = friendInvites.lastOrNull { it.to == r.me().id && it.from == from && it.status == 0 }
                ?: throw Fail(400, "邀请不存在")
            invite.status = if (r.need("status") == "1") 1 else -1
            if (invite.status == 1) addFriends(from, r.me().id)
            null
        },
        "Api/Friends/delFriend" to { r ->
            ids(r.need("friendIds")).forEach {
                friends[r.me().id]?.remove(it)
                friends[it]?.remove(r.me().id)
            }
            null
        },
        "Api/Black/lists" to { r ->
            letterMap(blacklist[r.me().id].orEmpty().mapNotNull { (id, t) -> users[id]?.let { it to t } }, r.me())
        },
        "Api/Black/add" to { r ->
            val now = System.currentTimeMillis() / 1000
            ids(r.need("userIds")).filter { it in users }.forEach {
                blacklist.getOrPut(r.me().id) { mutableMapOf() }[it] = now
            }
            null
        },
        "Api/Black/del" to { r ->
            ids(r.need("userIds")).forEach { blacklist[r.me().id]?.remove(it) }
            null
        },
        "Api/User/getUserExamine" to { r ->
            mapOf(
                "has_friend_invite" to friendInvites.count { it.to == r.me().id && it.status == 0 },
                "has_album_invite" to albumInvites.count { it.to == r.me().id && it.status == 0 }
            )
        },
    )

    companion object {
        /** Pictures an album holds. */
        const val CAPACITY = 100
        /** Each user's space, in MB. */
        const val SPACE_MB = 1024.0

        @JvmStatic
        fun main(args: Array<String>) {
            val server = AlbumServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("[album server] listening at ${server.baseUrl}")
        }
    }
}
