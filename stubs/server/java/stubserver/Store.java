// Stand-in for the app's backend (com.alvovik.taskdaily): the in-memory data model and the endpoint logic
// of the stub server. Everything lives as long as the Store object; results are plain maps that Gson turns
// into the JSON keys the app's beans read.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class Store {

    public static final int OK = 1001;
    public static final int NOT_LOGIN = 4001;
    public static final int BAD_SIGN = 4002;
    public static final int BAD_PARAM = 4003;
    public static final int NOT_FOUND = 4004;
    public static final int REFUSED = 4005;
    public static final int BAD_METHOD = 4006;
    public static final int NO_API = 4040;
    public static final int NOBODY = 5000;
    public static final int SHARE_OFF = 5001;
    public static final int SERVER_ERROR = 5500;

    static final int PAGE_SIZE = 20;
    static final int ICON_COUNT = 10;
    static final String DEFAULT_QUOTE = "每一个不曾起舞的日子，都是对生命的辜负。";
    static final String DEFAULT_AUTHOR = "尼采";
    private static final Pattern WEEKS = Pattern.compile("(,[1-7])+");
    private static final Pattern HH_MM = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");

    /** A failed request: a non-1001 code and a readable message. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        int id;
        String phone, password, userName = "", avatar = "";
        Integer supervisorId;     // the user I bound as "监督我的人"
        long bindSeq;
        int shareOpen = 1;        // mapper/power: may my supervisor see my figures
        boolean welcomeSet;
        int welcomeOpen = 1;
        String welcomeText = "";
    }

    static final class Group { int id, userId; String name; }

    static final class Task { int id, userId, groupId, level, status; String title; long startTime, endTime; }

    static final class Note { int id, userId, groupId; String title, content; long time; }

    static final class Target {
        int id, userId, icon, color, isPublic;
        String title, desc, remindTime, weeks;
        final List<Long> history = new ArrayList<>();
    }

    static final class Suggest { int userId; String contact, content; long time; }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final Map<Integer, Group> noteGroups = new LinkedHashMap<>();
    private final Map<Integer, Note> notes = new LinkedHashMap<>();
    private final Map<Integer, Target> targets = new LinkedHashMap<>();
    private final List<Target> recommended = new ArrayList<>();
    private final List<Suggest> suggests = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1;
    private long bindCounter;

    public Store() {
        recommend("早起", "每天早起，开启元气满满的一天", 0, 0, "06:30", ",1,2,3,4,5,6,7");
        recommend("跑步", "坚持跑步三公里，锻炼身体", 1, 1, "19:00", ",1,3,5");
        recommend("阅读", "每天读书三十分钟", 2, 2, "21:00", ",1,2,3,4,5,6,7");
        recommend("喝水", "每天喝够八杯水", 3, 3, "10:00", ",1,2,3,4,5,6,7");
        recommend("背单词", "每天背二十个单词", 4, 4, "08:00", ",1,2,3,4,5");
        recommend("冥想", "静心冥想十分钟", 5, 5, "22:00", ",1,2,3,4,5,6,7");
        recommend("健身", "力量训练四十分钟", 6, 6, "18:30", ",2,4,6");
        recommend("早睡", "十一点前上床睡觉", 7, 7, "22:30", ",1,2,3,4,5,6,7");
        for (int i = 1; i <= 3; i++) {
            files.put("banner" + i + ".png", Png.banner(720, 360, i));
        }
    }

    private void recommend(String title, String desc, int icon, int color, String remind, String weeks) {
        Target t = new Target();
        t.id = nextId++;
        t.title = title;
        t.desc = desc;
        t.icon = icon;
        t.color = color;
        t.remindTime = remind;
        t.weeks = weeks;
        recommended.add(t);
    }

    // ------------------------------------------------------------------ helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long dayStart(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> listOf(List<?> list) {
        return obj("list", list);
    }

    static String required(Map<String, String> q, String key, String label) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(BAD_PARAM, "请输入" + label);
        }
        return v.trim();
    }

    static long longParam(Map<String, String> q, String key, Long def) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) {
            if (def == null) {
                throw new ApiError(BAD_PARAM, "缺少参数：" + key);
            }
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, "参数格式错误：" + key);
        }
    }

    static int intParam(Map<String, String> q, String key, Integer def) {
        long v = longParam(q, key, def == null ? null : (long) def);
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new ApiError(BAD_PARAM, "参数格式错误：" + key);
        }
        return (int) v;
    }

    static int range(int v, int min, int max, String label) {
        if (v < min || v > max) {
            throw new ApiError(BAD_PARAM, label + "取值无效");
        }
        return v;
    }

    private <T> T owned(Map<Integer, T> map, int id, int userId, java.util.function.ToIntFunction<T> owner, String what) {
        T t = map.get(id);
        if (t == null || owner.applyAsInt(t) != userId) {
            throw new ApiError(NOT_FOUND, what + "不存在");
        }
        return t;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int startRow) {
        if (startRow < 0) {
            throw new ApiError(BAD_PARAM, "参数格式错误：startRow");
        }
        int from = Math.min(startRow, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        boolean end = to >= all.size();
        return obj("list", new ArrayList<>(all.subList(from, to)), "startRow", to, "end", end, "isEnd", end);
    }

    static String displayName(User u) {
        return u.userName == null || u.userName.isEmpty() ? u.phone : u.userName;
    }

    // ------------------------------------------------------------------ users

    synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> userBean(User u) {
        return obj("userId", u.id, "userName", u.userName, "phone", u.phone, "avatar", u.avatar);
    }

    synchronized Map<String, Object> register(Map<String, String> q) {
        String phone = required(q, "phone", "手机号");
        String pwd = required(q, "password", "密码");
        if (userByPhone(phone) != null) {
            throw new ApiError(REFUSED, "该手机号已注册");
        }
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = pwd;
        users.put(u.id, u);
        return obj();
    }

    synchronized Map<String, Object> login(Map<String, String> q) {
        String phone = required(q, "phone", "手机号");
        String pwd = required(q, "password", "密码");
        User u = userByPhone(phone);
        if (u == null) {
            throw new ApiError(REFUSED, "该手机号未注册");
        }
        if (!u.password.equals(pwd)) {
            throw new ApiError(REFUSED, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        Map<String, Object> bean = userBean(u);
        bean.put("token", token);
        return bean;
    }

    synchronized Map<String, Object> userInfo(User u) {
        return userBean(u);
    }

    synchronized Map<String, Object> updateUserName(User u, Map<String, String> q) {
        String name = required(q, "userName", "昵称");
        if (name.length() > 20) {
            throw new ApiError(BAD_PARAM, "昵称不能超过20个字");
        }
        u.userName = name;
        return obj();
    }

    synchronized Map<String, Object> updatePwd(User u, Map<String, String> q) {
        String newPwd = required(q, "newPwd", "新密码");
        String oldPwd = required(q, "oldPwd", "原密码");
        if (!u.password.equals(oldPwd)) {
            throw new ApiError(REFUSED, "原密码错误");
        }
        u.password = newPwd;
        return obj();
    }

    synchronized Map<String, Object> updatePhone(User u, Map<String, String> q) {
        String newPhone = required(q, "newPhone", "新手机号");
        String oldPhone = required(q, "oldPhone", "原手机号");
        if (!u.phone.equals(oldPhone)) {
            throw new ApiError(REFUSED, "原手机号不正确");
        }
        if (newPhone.equals(u.phone)) {
            throw new ApiError(REFUSED, "新手机号与原手机号相同");
        }
        if (userByPhone(newPhone) != null) {
            throw new ApiError(REFUSED, "该手机号已被注册");
        }
        u.phone = newPhone;
        return obj();
    }

    /** Stores the avatar bytes and returns {avatar: url}; baseUrl is "http://host:port". */
    synchronized Map<String, Object> uploadAvatar(User u, byte[] image, String baseUrl) {
        if (image == null || image.length == 0) {
            throw new ApiError(BAD_PARAM, "请选择图片");
        }
        String ext = image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P' ? "png" : "jpg";
        String name = "avatar_" + u.id + "_" + (nextId++) + "." + ext;
        files.put(name, image);
        u.avatar = baseUrl + "/files/" + name;
        return obj("avatar", u.avatar);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ------------------------------------------------------------------ task groups

    private Group group(User u, int id) {
        return owned(groups, id, u.id, g -> g.userId, "分组");
    }

    /** The user's groups of one kind (task groups or notebooks) as {list}. */
    private static Map<String, Object> groupList(Map<Integer, Group> all, User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : all.values()) {
            if (g.userId == u.id) {
                list.add(obj("id", g.id, "groupName", g.name));
            }
        }
        return listOf(list);
    }

    /** Adds (g == null) or renames a group of one kind; a name the user already has is refused. */
    private Map<String, Object> saveGroup(Map<Integer, Group> all, User u, Group g, String name) {
        for (Group other : all.values()) {
            if (other.userId == u.id && other != g && other.name.equals(name)) {
                throw new ApiError(REFUSED, "分组名称已存在");
            }
        }
        if (g == null) {
            g = new Group();
            g.id = nextId++;
            g.userId = u.id;
            all.put(g.id, g);
        }
        g.name = name;
        return obj();
    }

    synchronized Map<String, Object> groupList(User u) {
        return groupList(groups, u);
    }

    synchronized Map<String, Object> groupItem(User u, Map<String, String> q) {
        Group g = group(u, intParam(q, "id", null));
        return obj("id", g.id, "groupName", g.name);
    }

    synchronized Map<String, Object> addGroup(User u, Map<String, String> q) {
        return saveGroup(groups, u, null, required(q, "groupName", "分组名称"));
    }

    synchronized Map<String, Object> updateGroup(User u, Map<String, String> q) {
        Group g = group(u, intParam(q, "id", null));
        return saveGroup(groups, u, g, required(q, "groupName", "分组名称"));
    }

    /** Removes the group; its tasks stay and show as "未分组" (groupId 0). */
    synchronized Map<String, Object> removeGroup(User u, Map<String, String> q) {
        Group g = group(u, intParam(q, "id", null));
        groups.remove(g.id);
        for (Task t : tasks.values()) {
            if (t.groupId == g.id) {
                t.groupId = 0;
            }
        }
        return obj();
    }

    // ------------------------------------------------------------------ tasks

    private Map<String, Object> taskBean(Task t) {
        Group g = groups.get(t.groupId);
        return obj("id", t.id, "title", t.title, "groupId", t.groupId, "groupName", g == null ? "未分组" : g.name,
                "level", t.level, "status", t.status, "startTime", t.startTime, "endTime", t.endTime);
    }

    synchronized Map<String, Object> addTask(User u, Map<String, String> q) {
        Task t = new Task();
        t.title = required(q, "title", "任务标题");
        t.groupId = group(u, intParam(q, "groupId", null)).id;
        t.level = range(intParam(q, "level", 1), 1, 3, "优先级");
        t.status = range(intParam(q, "status", 1), 1, 3, "状态");
        t.startTime = longParam(q, "startTime", null);
        t.endTime = longParam(q, "endTime", null);
        if (t.endTime < t.startTime) {
            throw new ApiError(BAD_PARAM, "结束时间不能早于开始时间");
        }
        t.id = nextId++;
        t.userId = u.id;
        tasks.put(t.id, t);
        return obj();
    }

    /** type 1 now (start ≤ now ≤ end), 2 future (start > now), 3 past (end < now), 4 all; optional groupId. */
    synchronized Map<String, Object> taskList(User u, Map<String, String> q) {
        int type = range(intParam(q, "type", 4), 1, 4, "任务类型");
        int startRow = intParam(q, "startRow", 0);
        int groupId = intParam(q, "groupId", 0);
        long now = now();
        Predicate<Task> match;
        Comparator<Task> order;
        switch (type) {
            case 1:
                match = t -> t.startTime <= now && now <= t.endTime;
                order = Comparator.comparingLong((Task t) -> t.endTime).thenComparingInt(t -> t.id);
                break;
            case 2:
                match = t -> t.startTime > now;
                order = Comparator.comparingLong((Task t) -> t.startTime).thenComparingInt(t -> t.id);
                break;
            case 3:
                match = t -> t.endTime < now;
                order = Comparator.comparingLong((Task t) -> t.endTime).thenComparingInt(t -> t.id).reversed();
                break;
            default:
                match = t -> true;
                order = Comparator.comparingLong((Task t) -> t.startTime).thenComparingInt(t -> t.id).reversed();
        }
        List<Task> found = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.userId == u.id && (groupId <= 0 || t.groupId == groupId) && match.test(t)) {
                found.add(t);
            }
        }
        found.sort(order);
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Task t : found) {
            beans.add(taskBean(t));
        }
        return page(beans, startRow);
    }

    private Task task(User u, int id) {
        return owned(tasks, id, u.id, t -> t.userId, "任务");
    }

    synchronized Map<String, Object> taskDetail(User u, Map<String, String> q) {
        return taskBean(task(u, intParam(q, "id", null)));
    }

    synchronized Map<String, Object> updateTask(User u, Map<String, String> q) {
        Task t = task(u, intParam(q, "id", null));
        String title = q.containsKey("title") ? required(q, "title", "任务标题") : t.title;
        int groupId = q.containsKey("groupId") ? group(u, intParam(q, "groupId", null)).id : t.groupId;
        int level = q.containsKey("level") ? range(intParam(q, "level", null), 1, 3, "优先级") : t.level;
        int status = q.containsKey("status") ? range(intParam(q, "status", null), 1, 3, "状态") : t.status;
        long start = q.containsKey("startTime") ? longParam(q, "startTime", null) : t.startTime;
        long end = q.containsKey("endTime") ? longParam(q, "endTime", null) : t.endTime;
        if (end < start) {
            throw new ApiError(BAD_PARAM, "结束时间不能早于开始时间");
        }
        t.title = title;
        t.groupId = groupId;
        t.level = level;
        t.status = status;
        t.startTime = start;
        t.endTime = end;
        return obj();
    }

    synchronized Map<String, Object> removeTask(User u, Map<String, String> q) {
        tasks.remove(task(u, intParam(q, "id", null)).id);
        return obj();
    }

    // ------------------------------------------------------------------ notes

    private Group noteGroup(User u, int id) {
        return owned(noteGroups, id, u.id, g -> g.userId, "笔记本");
    }

    private Note note(User u, int id) {
        return owned(notes, id, u.id, n -> n.userId, "笔记");
    }

    private static Map<String, Object> noteBean(Note n) {
        return obj("id", n.id, "groupId", n.groupId, "title", n.title, "content", n.content, "time", n.time);
    }

    synchronized Map<String, Object> noteGroupList(User u) {
        return groupList(noteGroups, u);
    }

    synchronized Map<String, Object> addNoteGroup(User u, Map<String, String> q) {
        return saveGroup(noteGroups, u, null, required(q, "groupName", "笔记本名称"));
    }

    synchronized Map<String, Object> updateNoteGroup(User u, Map<String, String> q) {
        Group g = noteGroup(u, intParam(q, "id", null));
        return saveGroup(noteGroups, u, g, required(q, "groupName", "笔记本名称"));
    }

    /** Removes the notebook together with its notes. */
    synchronized Map<String, Object> removeNoteGroup(User u, Map<String, String> q) {
        Group g = noteGroup(u, intParam(q, "id", null));
        noteGroups.remove(g.id);
        notes.values().removeIf(n -> n.groupId == g.id);
        return obj();
    }

    /** Notes of one notebook, last changed first, paged by startRow. */
    synchronized Map<String, Object> noteList(User u, Map<String, String> q) {
        Group g = noteGroup(u, intParam(q, "groupId", null));
        int startRow = intParam(q, "startRow", 0);
        List<Note> found = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.groupId == g.id) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparingLong((Note n) -> n.time).thenComparingInt(n -> n.id).reversed());
        List<Map<String, Object>> beans = new ArrayList<>();
        for (Note n : found) {
            beans.add(noteBean(n));
        }
        return page(beans, startRow);
    }

    synchronized Map<String, Object> noteDetail(User u, Map<String, String> q) {
        return noteBean(note(u, intParam(q, "id", null)));
    }

    synchronized Map<String, Object> addNote(User u, Map<String, String> q) {
        Group g = noteGroup(u, intParam(q, "groupId", null));
        String title = q.getOrDefault("title", "");
        String content = q.getOrDefault("content", "");
        if (title.trim().isEmpty() && content.trim().isEmpty()) {
            throw new ApiError(BAD_PARAM, "请输入笔记内容");
        }
        Note n = new Note();
        n.id = nextId++;
        n.userId = u.id;
        n.groupId = g.id;
        n.title = title;
        n.content = content;
        n.time = now();
        notes.put(n.id, n);
        return obj();
    }

    synchronized Map<String, Object> updateNote(User u, Map<String, String> q) {
        Note n = note(u, intParam(q, "id", null));
        String title = q.containsKey("title") ? q.get("title") : n.title;
        String content = q.containsKey("content") ? q.get("content") : n.content;
        int groupId = q.containsKey("groupId") ? noteGroup(u, intParam(q, "groupId", null)).id : n.groupId;
        if (title.trim().isEmpty() && content.trim().isEmpty()) {
            throw new ApiError(BAD_PARAM, "请输入笔记内容");
        }
        n.title = title;
        n.content = content;
        n.groupId = groupId;
        n.time = now();
        return obj();
    }

    synchronized Map<String, Object> delNote(User u, Map<String, String> q) {
        notes.remove(note(u, intParam(q, "id", null)).id);
        return obj();
    }

    // ------------------------------------------------------------------ targets

    private static boolean doneOn(Target t, LocalDate d) {
        for (long s : t.history) {
            if (day(s).equals(d)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> targetBean(Target t) {
        return obj("targetId", t.id, "title", t.title, "desc", t.desc, "iconPosition", t.icon,
                "colorPosition", t.color, "remindTime", t.remindTime, "weeks", t.weeks, "isPublic", t.isPublic,
                "status", doneOn(t, day(now())) ? 1 : 0, "historyTime", new ArrayList<>(t.history));
    }

    private Map<String, Object> targetsOf(Predicate<Target> which, boolean newestFirst) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Target t : targets.values()) {
            if (which.test(t)) {
                list.add(targetBean(t));
            }
        }
        if (newestFirst) {
            Collections.reverse(list);
        }
        return listOf(list);
    }

    private Target target(User u, int id) {
        return owned(targets, id, u.id, t -> t.userId, "目标");
    }

    synchronized Map<String, Object> targetList(User u) {
        return targetsOf(t -> t.userId == u.id, false);
    }

    synchronized Map<String, Object> recommendList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Target t : recommended) {
            list.add(targetBean(t));
        }
        return listOf(list);
    }

    /** other=true → the recommended (default) targets; false → other users' public targets, newest first. */
    synchronized Map<String, Object> squareList(User u, Map<String, String> q) {
        String other = q.get("other");
        if (!"true".equals(other) && !"false".equals(other)) {
            throw new ApiError(BAD_PARAM, "参数格式错误：other");
        }
        return "true".equals(other) ? recommendList() : targetsOf(t -> t.userId != u.id && t.isPublic == 1, true);
    }

    /** Fills a target from AddTargetActivity's keys (title, descp, iconPosition, colorPosition, remindTime, weeks, isPublic). */
    private void fillTarget(Target t, Map<String, String> q, boolean create) {
        String title = create || q.containsKey("title") ? required(q, "title", "标题") : t.title;
        String descKey = q.containsKey("descp") || !q.containsKey("desc") ? "descp" : "desc";
        String desc = create || q.containsKey(descKey) ? required(q, descKey, "描述") : t.desc;
        int icon = range(intParam(q, "iconPosition", create ? 0 : t.icon), 0, ICON_COUNT - 1, "图标");
        int color = range(intParam(q, "colorPosition", create ? 0 : t.color), 0, ICON_COUNT - 1, "颜色");
        int isPublic = range(intParam(q, "isPublic", create ? 0 : t.isPublic), 0, 1, "公开");
        String remind = q.getOrDefault("remindTime", create ? "20:00" : t.remindTime).trim();
        if (!HH_MM.matcher(remind).matches()) {
            throw new ApiError(BAD_PARAM, "提醒时间格式错误");
        }
        String weeks = create || q.containsKey("weeks") ? required(q, "weeks", "重复时间") : t.weeks;
        if (!WEEKS.matcher(weeks).matches()) {
            throw new ApiError(BAD_PARAM, "请选择重复时间");
        }
        t.title = title;
        t.desc = desc;
        t.icon = icon;
        t.color = color;
        t.remindTime = remind;
        t.weeks = weeks;
        t.isPublic = isPublic;
    }

    synchronized Map<String, Object> addTarget(User u, Map<String, String> q) {
        Target t = new Target();
        fillTarget(t, q, true);
        t.id = nextId++;
        t.userId = u.id;
        targets.put(t.id, t);
        return targetList(u);
    }

    synchronized Map<String, Object> editTarget(User u, Map<String, String> q) {
        fillTarget(target(u, intParam(q, "id", null)), q, false);
        return targetList(u);
    }

    synchronized Map<String, Object> delTarget(User u, Map<String, String> q) {
        targets.remove(target(u, intParam(q, "id", null)).id);
        return targetList(u);
    }

    /** Records a check-in for the day of `time` (seconds; default now). A second one on the same day is a no-op. */
    synchronized Map<String, Object> finishTarget(User u, Map<String, String> q) {
        Target t = target(u, intParam(q, "id", null));
        long time = longParam(q, "time", now());
        if (time > 100_000_000_000L) {
            time /= 1000;   // tolerate milliseconds
        }
        if (time <= 0 || time > now() + 86400) {
            throw new ApiError(BAD_PARAM, "打卡时间无效");
        }
        if (!doneOn(t, day(time))) {
            t.history.add(time);
            Collections.sort(t.history);
        }
        return targetBean(t);
    }

    // ------------------------------------------------------------------ welcome config

    synchronized Map<String, Object> getConfig(User u) {
        Map<String, Object> splash;
        if (u != null && u.welcomeSet) {
            splash = obj("content", u.welcomeText, "userName", displayName(u), "isOpen", u.welcomeOpen, "isSet", 1);
        } else {
            splash = obj("content", DEFAULT_QUOTE, "userName", DEFAULT_AUTHOR,
                    "isOpen", u == null ? 1 : u.welcomeOpen, "isSet", 0);
        }
        return obj("splashShowBean", splash);
    }

    synchronized Map<String, Object> updateConfig(User u, Map<String, String> q) {
        if (!q.containsKey("announce") && !q.containsKey("isOpen")) {
            throw new ApiError(BAD_PARAM, "没有要修改的内容");
        }
        String announce = q.containsKey("announce") ? required(q, "announce", "欢迎语") : null;
        int open = q.containsKey("isOpen") ? range(intParam(q, "isOpen", null), 0, 1, "开关") : u.welcomeOpen;
        if (announce != null) {
            u.welcomeText = announce;
            u.welcomeSet = true;
        }
        u.welcomeOpen = open;
        return obj();
    }

    synchronized Map<String, Object> insertConfig(User u, Map<String, String> q) {
        u.welcomeText = required(q, "announce", "欢迎语");
        u.welcomeSet = true;
        u.welcomeOpen = 1;
        return obj();
    }

    // ------------------------------------------------------------------ statistics

    private static String duration(long seconds) {
        long d = seconds / 86400, h = seconds % 86400 / 3600, m = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (d > 0) {
            sb.append(d).append("天");
        }
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (m > 0 || sb.length() == 0) {
            sb.append(m > 0 ? m + "分钟" : "不足1分钟");
        }
        return sb.toString();
    }

    /** CollectEntity figures of a user's tasks. */
    private Map<String, Object> collect(User u) {
        long now = now();
        LocalDate today = day(now);
        long dayStart = dayStart(today), dayEnd = dayStart(today.plusDays(1)) - 1;
        int total = 0, finished = 0, notFinish = 0, delay = 0, todayTotal = 0, future = 0;
        long delaySeconds = 0;
        for (Task t : tasks.values()) {
            if (t.userId != u.id) {
                continue;
            }
            total++;
            if (t.status == 3) {
                finished++;
            } else {
                notFinish++;
                if (t.endTime < now) {
                    delay++;
                    delaySeconds += now - t.endTime;
                }
            }
            if (t.startTime <= dayEnd && t.endTime >= dayStart) {
                todayTotal++;
            }
            if (t.startTime > now) {
                future++;
            }
        }
        return obj("userName", displayName(u), "avatar", u.avatar, "notFinish", notFinish, "delayTotal", delay,
                "delayTime", delay == 0 ? "" : duration(delaySeconds), "todayTotal", todayTotal, "total", total,
                "finished", finished, "futureTotal", future);
    }

    synchronized Map<String, Object> countTip(User u) {
        return collect(u);
    }

    synchronized Map<String, Object> countDetail(User u) {
        Map<String, Object> c = collect(u);
        long now = now();
        int running = 0;
        for (Task t : tasks.values()) {
            if (t.userId == u.id && t.startTime <= now && now <= t.endTime) {
                running++;
            }
        }
        int targetCount = 0, doneToday = 0, checkIns = 0;
        for (Target t : targets.values()) {
            if (t.userId == u.id) {
                targetCount++;
                doneToday += doneOn(t, day(now)) ? 1 : 0;
                checkIns += t.history.size();
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(obj("title", "全部任务", "count", c.get("total")));
        list.add(obj("title", "今日任务", "count", c.get("todayTotal")));
        list.add(obj("title", "进行中", "count", running));
        list.add(obj("title", "将来任务", "count", c.get("futureTotal")));
        list.add(obj("title", "已完成", "count", c.get("finished")));
        list.add(obj("title", "未完成", "count", c.get("notFinish")));
        list.add(obj("title", "我的目标", "count", targetCount));
        list.add(obj("title", "今日已打卡", "count", doneToday));
        list.add(obj("title", "累计打卡", "count", checkIns));
        int delay = (Integer) c.get("delayTotal");
        return obj("delayText", "延期任务", "delayCount", String.valueOf(delay),
                "delayDesc", delay == 0 ? "暂无延期任务，继续保持" : "累计延时" + c.get("delayTime"), "list", list);
    }

    // ------------------------------------------------------------------ feedback

    synchronized Map<String, Object> insertSuggest(User u, Map<String, String> q) {
        Suggest s = new Suggest();
        s.userId = u.id;
        s.contact = required(q, "contact", "联系方式");
        s.content = required(q, "content", "反馈内容");
        s.time = now();
        suggests.add(s);
        return obj();
    }

    /** The stored feedback as {userId, contact, content, time} maps (for tests). */
    public synchronized List<Map<String, Object>> suggestions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Suggest s : suggests) {
            list.add(obj("userId", s.userId, "contact", s.contact, "content", s.content, "time", s.time));
        }
        return list;
    }

    // ------------------------------------------------------------------ mapper (supervision)

    /** MapperMeActivity: the user bound as my supervisor (or null) and my share switch. */
    synchronized Map<String, Object> bindInfo(User u) {
        User sup = u.supervisorId == null ? null : users.get(u.supervisorId);
        Map<String, Object> bean = null;
        if (sup != null) {
            bean = userBean(sup);
            bean.put("userName", displayName(sup));
        }
        return obj("userBean", bean, "isOpen", u.shareOpen);
    }

    synchronized Map<String, Object> bindUser(User u, Map<String, String> q) {
        String phone = required(q, "phone", "对方手机号");
        User sup = userByPhone(phone);
        if (sup == null) {
            throw new ApiError(NOT_FOUND, "该手机号未注册");
        }
        if (sup.id == u.id) {
            throw new ApiError(REFUSED, "不能绑定自己");
        }
        if (u.supervisorId != null && users.containsKey(u.supervisorId)) {
            throw new ApiError(REFUSED, "已绑定监督人，请先解绑");
        }
        u.supervisorId = sup.id;
        u.bindSeq = ++bindCounter;
        return obj();
    }

    synchronized Map<String, Object> unbind(User u) {
        if (u.supervisorId == null) {
            throw new ApiError(REFUSED, "当前没有绑定监督人");
        }
        u.supervisorId = null;
        return obj();
    }

    synchronized Map<String, Object> power(User u, Map<String, String> q) {
        u.shareOpen = range(intParam(q, "power", null), 0, 1, "开关");
        return obj();
    }

    /** MapperOtherActivity: figures of the user who most recently bound me as supervisor. */
    synchronized Map<String, Object> regUserInfo(User u) {
        User watched = null;
        for (User o : users.values()) {
            if (o.supervisorId != null && o.supervisorId == u.id && (watched == null || o.bindSeq > watched.bindSeq)) {
                watched = o;
            }
        }
        if (watched == null) {
            throw new ApiError(NOBODY, "还没有人绑定你为监督人");
        }
        if (watched.shareOpen != 1) {
            throw new ApiError(SHARE_OFF, "对方已关闭分享");
        }
        return collect(watched);
    }
}
