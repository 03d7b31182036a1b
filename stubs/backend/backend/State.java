// Backend replacement (stand-in for the app's server, which can't be had): its state, loaded from seed.json.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Everything the server holds. Public so that tests can check what a call changed. */
public class State {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Area {
        public String id;
        public String name;
        public String szCode;
        public List<Area> areas = new ArrayList<Area>();
    }

    public static class ServiceType {
        public String sevTpId;
        public String sevTpPid;
        public String sevTpDesc;
        public String sevTpShowOrder;
        public String sevTpDescPath;
        public String sevTpIdPath;
    }

    public static class Bank {
        public String bdCode;
        public String bdName;
    }

    public static class OrderType {
        public int id;
        public String name;
        public int orderClassId;
    }

    public static class Master {
        public int id;
        public String userName;
        public String pwd;
        public String masterName;
        public String status;
        public String whetherHeader;
        public String userImgUrl = "";
        public String cityId;
        public List<String> districtIds = new ArrayList<String>();
        public List<String> catalogIds = new ArrayList<String>();
        public List<String> typeIds = new ArrayList<String>();
        public String bankCardNumber = "";
        public String depositBank = "";
        public String bankCode = "";
        public String bankOpenName = "";
        public String realName = "";
        public String idCardNo = "";
        public String idCardImg = "";
        public String idCardThumbnail = "";
        public String idCardBackImg = "";
        public String idCardBackThumbnail = "";
        public String authTime = "";
        public String postTime = "";
    }

    /** One member of a headman's team; id is what moveMaster names. */
    public static class TeamEntry {
        public String id;
        public int headmanId;
        public int masterId;
    }

    public static class History {
        public int processId;
        public String processStatus;
        public int voucherType;
        public String createDate;
    }

    /** The fields of the app's OrderEntity, plus cityId, batch, appointmentTime and history. */
    public static class Order {
        public int processId;
        public int masterId;
        public String masterName;
        public int id;
        public int orderClassId;
        public int mold;
        public int orderTypeId;
        public String orderNumber;
        public String customerPhone;
        public String customerName;
        public String hasElevator = "false";
        public String orderTypeName;
        public String productMaterial = "";
        public String productInfo;
        public String merName;
        public String distributeDate;
        public String productNumber;
        public String logisticsName;
        public String logisticsPointAddress;
        public String cusAddress;
        public String processStatus;
        public String logisticsPointPhone;
        public String arrivalTime = "";
        public String masterServicePrice;
        public String needCollate = "false";
        public String installMasterId;
        public String installMasterName;
        public String balanceStatus;
        public String debitAmount = "0";
        public String origiOrderNumber;
        public String cityId;
        public String batch = "";
        public String appointmentTime = "";
        public List<History> history;
    }

    /** A settlement batch; its totals come from the orders that carry its batch. */
    public static class Bill {
        public int id;
        public String masterId;
        public String batch;
        public String remark;
        public String status;
        public String createTime;
    }

    public static class Upload {
        public String name;
        public String contentType;
        public String phone;
        public byte[] bytes;
    }

    public static class Voucher {
        public String orderNumber;
        public String voucherType;
        public String url;
        public String exceptionId = "";
        public String exceptionDesc = "";
        public int processId;
        public String phone;
        public String createDate;
    }

    /** One row of the process screen: confirming it moves the order from id to param. */
    public static class Step {
        public final String name;
        public final int id;
        public final int param;

        Step(String name, int id, int param) {
            this.name = name;
            this.id = id;
            this.param = param;
        }
    }

    public static class Flow {
        public final int waiting;
        public final int exception;
        public final int complete;
        public final Step[] steps;

        Flow(int waiting, int exception, int complete, Step... steps) {
            this.waiting = waiting;
            this.exception = exception;
            this.complete = complete;
            this.steps = steps;
        }
    }

    public static final int VOUCHERS_UPLOADED = 28;

    /** orderClassId 1: service and spare-part orders (types 11-23); 2: repair, return, exchange (31-33). */
    public static final Flow CLASS1 = new Flow(7, 8, 11,
            new Step("确认提货", 9, 10), new Step("确认上门", 10, 12), new Step("上传凭证", 12, VOUCHERS_UPLOADED));
    public static final Flow CLASS2 = new Flow(16, 17, 20,
            new Step("确认联系客户", 18, 19), new Step("确认上门", 19, 21), new Step("上传凭证", 21, VOUCHERS_UPLOADED));

    public static final Map<Integer, String> STATUS_TEXT = new HashMap<Integer, String>();

    static {
        STATUS_TEXT.put(7, "待接单");
        STATUS_TEXT.put(16, "待接单");
        STATUS_TEXT.put(8, "异常");
        STATUS_TEXT.put(17, "异常");
        STATUS_TEXT.put(9, "待提货");
        STATUS_TEXT.put(18, "待联系客户");
        STATUS_TEXT.put(10, "待上门");
        STATUS_TEXT.put(19, "待上门");
        STATUS_TEXT.put(12, "待上传凭证");
        STATUS_TEXT.put(21, "待上传凭证");
        STATUS_TEXT.put(VOUCHERS_UPLOADED, "已上传凭证");
        STATUS_TEXT.put(11, "已完成");
        STATUS_TEXT.put(20, "已完成");
    }

    public List<Area> cities = new ArrayList<Area>();
    public List<ServiceType> serviceTypes = new ArrayList<ServiceType>();
    public List<Bank> banks = new ArrayList<Bank>();
    public Map<String, String> articles = new LinkedHashMap<String, String>();
    public List<Map<String, Object>> ads = new ArrayList<Map<String, Object>>();
    public List<OrderType> orderTypes = new ArrayList<OrderType>();
    public List<Master> masters = new ArrayList<Master>();
    public List<TeamEntry> team = new ArrayList<TeamEntry>();
    public List<Order> orders = new ArrayList<Order>();
    public List<Bill> bills = new ArrayList<Bill>();
    public List<Map<String, String>> comments = new ArrayList<Map<String, String>>();

    /** Last verify code sent per phone, and the phones whose code was checked (used by register / modifyPwd). */
    public transient Map<String, String> codes = new HashMap<String, String>();
    public transient Set<String> verified = new HashSet<String>();
    public transient Map<String, Upload> uploads = new LinkedHashMap<String, Upload>();
    public transient List<Voucher> vouchers = new ArrayList<Voucher>();

    /** Reads the seed; "@dN" becomes the date N days from today, "@mN" the month (yyyy-MM) N months from now. */
    public static State load(String path) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile("@([dm])(-?\\d+)").matcher(text);
        while (m.find()) {
            int n = Integer.parseInt(m.group(2));
            String v = m.group(1).equals("d") ? LocalDate.now().plusDays(n).toString() : YearMonth.now().plusMonths(n).toString();
            m.appendReplacement(sb, v);
        }
        m.appendTail(sb);
        State s = new Gson().fromJson(sb.toString(), State.class);
        for (Order o : s.orders) {
            if (o.installMasterId == null)
                o.installMasterId = String.valueOf(o.masterId);
            s.refresh(o);
            if (o.balanceStatus == null)
                o.balanceStatus = s.isFinished(o) ? "未申请结算" : "";
            if (o.history == null)
                s.seedHistory(o);
        }
        return s;
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public Master masterByPhone(String phone) {
        for (Master m : masters)
            if (m.userName != null && m.userName.equals(phone))
                return m;
        return null;
    }

    public Master masterById(String id) {
        for (Master m : masters)
            if (String.valueOf(m.id).equals(id))
                return m;
        return null;
    }

    public Master masterById(int id) {
        return masterById(String.valueOf(id));
    }

    public Order orderByNumber(String orderNumber) {
        for (Order o : orders)
            if (o.orderNumber.equals(orderNumber))
                return o;
        return null;
    }

    public Order orderById(int id, int orderClassId) {
        for (Order o : orders)
            if (o.id == id && o.orderClassId == orderClassId)
                return o;
        return null;
    }

    public Bill billByBatch(String batch) {
        for (Bill b : bills)
            if (b.batch.equals(batch))
                return b;
        return null;
    }

    public Area city(String id) {
        for (Area c : cities)
            if (c.id.equals(id))
                return c;
        return null;
    }

    public Area area(String cityId, String areaId) {
        Area c = city(cityId);
        if (c != null)
            for (Area a : c.areas)
                if (a.id.equals(areaId))
                    return a;
        return null;
    }

    public ServiceType serviceType(String id) {
        for (ServiceType t : serviceTypes)
            if (t.sevTpId.equals(id))
                return t;
        return null;
    }

    public Bank bank(String code, String name) {
        for (Bank b : banks)
            if (b.bdCode.equals(code) || b.bdName.equals(name))
                return b;
        return null;
    }

    public TeamEntry teamEntry(String id) {
        for (TeamEntry t : team)
            if (t.id.equals(id))
                return t;
        return null;
    }

    /** The team entry that puts this master under a headman, or null. */
    public TeamEntry teamEntryOf(int masterId) {
        for (TeamEntry t : team)
            if (t.masterId == masterId)
                return t;
        return null;
    }

    public List<Voucher> vouchersOf(String orderNumber) {
        List<Voucher> r = new ArrayList<Voucher>();
        for (Voucher v : vouchers)
            if (v.orderNumber.equals(orderNumber))
                r.add(v);
        return r;
    }

    public Flow flow(Order o) {
        return o.orderClassId == 2 ? CLASS2 : CLASS1;
    }

    public boolean isWaiting(Order o) {
        return o.processId == flow(o).waiting;
    }

    public boolean isFinished(Order o) {
        return o.processId == flow(o).complete;
    }

    /** The orders of one list of getMasterOrder, in state order; null for an unknown selectProcess. */
    public List<Order> ordersFor(Master m, int process) {
        List<Order> r = new ArrayList<Order>();
        String mid = String.valueOf(m.id);
        for (Order o : orders) {
            // his own: received by him (or handed on by him as headman), or handed to him
            boolean mine = o.masterId == m.id || mid.equals(o.installMasterId);
            // the money of an order goes to the master who holds it, not to a team member
            boolean earner = o.masterId == m.id;
            boolean in;
            switch (process) {
                case 0:
                    in = isWaiting(o) && (mine || (o.masterId == 0 && o.cityId != null && o.cityId.equals(m.cityId)));
                    break;
                case 1:
                    in = mine && !isWaiting(o) && !isFinished(o);
                    break;
                case 2:
                    in = mine && isFinished(o);
                    break;
                case 3:
                    in = mine;
                    break;
                case 4:
                    in = earner && isFinished(o) && "未申请结算".equals(o.balanceStatus);
                    break;
                case 5:
                    in = earner && isFinished(o) && empty(o.batch);
                    break;
                default:
                    return null;
            }
            if (in)
                r.add(o);
        }
        return r;
    }

    /** Recomputes the fields that follow from type, processId and masters. */
    public void refresh(Order o) {
        for (OrderType t : orderTypes)
            if (t.id == o.orderTypeId) {
                o.orderTypeName = t.name;
                o.orderClassId = t.orderClassId;
            }
        o.processStatus = STATUS_TEXT.get(o.processId);
        Master m = masterById(String.valueOf(o.masterId));
        o.masterName = m == null ? "" : m.masterName;
        Master im = masterById(o.installMasterId);
        o.installMasterName = im == null ? "" : im.masterName;
    }

    public void addHistory(Order o, int processId, String text, int voucherType, String date) {
        History h = new History();
        h.processId = processId;
        h.processStatus = text;
        h.voucherType = voucherType;
        h.createDate = date;
        o.history.add(h);
    }

    /** Builds the history of a seeded order from its distributeDate along the steps up to its state. */
    private void seedHistory(Order o) {
        o.history = new ArrayList<History>();
        Flow f = flow(o);
        LocalDateTime t = LocalDateTime.parse(o.distributeDate, TIME);
        addHistory(o, f.waiting, "平台派单", 0, t.format(TIME));
        if (!o.installMasterId.equals(String.valueOf(o.masterId)))
            addHistory(o, f.waiting, "派单给" + o.installMasterName, 0, (t = t.plusHours(1)).format(TIME));
        if (isWaiting(o))
            return;
        addHistory(o, f.steps[0].id, "已接单", 0, (t = t.plusHours(1)).format(TIME));
        if (o.processId == f.exception) {
            addHistory(o, f.exception, "上报异常", 2, t.plusHours(1).format(TIME));
            return;
        }
        for (Step s : f.steps) {
            if (s.id == o.processId)
                return;
            addHistory(o, s.param, s.name, 0, (t = t.plusHours(2)).format(TIME));
        }
        if (isFinished(o))
            addHistory(o, f.complete, "已完成", 0, t.plusDays(1).format(TIME));
    }
}
