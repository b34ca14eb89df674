package com.teltevel.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's servers (not to be had): the one in-memory state that the HTTP API
 * stand-in and the IM stand-in share. Accounts, tokens and balances live here.
 */
public class StandInState {

    /** One user of the stand-in. */
    public static class Account {
        public long uid;
        public String token;
        public String name;
        public long gems;
        public long income;
        public int userType = 1;
        /** 1 for a VIP member (the user info's vip and memberShip). */
        public int vip;
        /** A host applicant's review state (10 photos rejected, 11 under review, 12 failed). */
        public int auditStatus;
        public String email;
        public String voiceUrl;
        public String videoUrl;
        /** The video a robot's calls play instead of a peer's stream; null for a person. */
        public String robotUrl;
        public String country;
        public int callPrice;
        public int age;
        public boolean online;
        /** The ban's code (10000 and up: banned, else restricted); 0 when not banned. */
        public int banCode;
        /** The go-live cover and its review state (0 under review, 1 passed). */
        public String liveCover;
        public int liveCoverReview;
        /** When the anchor's go-live restriction ends (ms since the epoch); 0 when none. */
        public long liveBanUntil;
        /** Followers (uid) and when each followed. */
        public final Map<Long, Long> fans = new ConcurrentHashMap<>();
        /** Whether the user bought paid translation. */
        public boolean translationBought;
        public final List<String> album = new ArrayList<>();
        public final Map<Integer, String> quickReplies = new LinkedHashMap<>();
        public final Set<Integer> claimedTasks = new HashSet<>();
    }

    /** A gift sent from one account to another, in a live stream (streamId > 0) or not. */
    public static class GiftRecord {
        public long id;
        public long fromUid;
        public long toUid;
        public String giftId;
        public long diamond;
        public long streamId;
        public long time;
    }

    /** An anchor's live stream; end is 0 while it runs. */
    public static class Stream {
        public long streamId;
        public long uid;
        public String cover;
        public long start;
        public long end;
    }

    private final AtomicLong nextUid = new AtomicLong(100001);
    public final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    /** Social login ids (openId) to accounts. */
    public final Map<String, Long> openIds = new ConcurrentHashMap<>();
    public final List<GiftRecord> gifts = new CopyOnWriteArrayList<>();
    public final Map<Long, Stream> streams = new ConcurrentHashMap<>();
    /** Reports about users: reporter, reported user, report type and description. */
    public final List<Object[]> reports = new CopyOnWriteArrayList<>();
    /** Urls of the anchors' reported session recordings. */
    public final List<String> recordings = new CopyOnWriteArrayList<>();
    /** Stats events the app reported: each event's JSON fields (event, params, user_id, ...). */
    public final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** A fresh id for records, streams, replies and files. */
    public long nextId() {
        return nextId.getAndIncrement();
    }

    /**
     * Sends a gift: takes its price from the sender and adds it to the receiver's income. False
     * (and nothing changed) when the sender's balance is too low or either account is unknown.
     */
    public synchronized boolean sendGift(long fromUid, long toUid, String giftId, long price,
            long streamId) {
        if (!accounts.containsKey(toUid) || !pay(fromUid, toUid, price)) {
            return false;
        }
        GiftRecord record = new GiftRecord();
        record.id = nextId();
        record.fromUid = fromUid;
        record.toUid = toUid;
        record.giftId = giftId;
        record.diamond = price;
        record.streamId = streamId;
        record.time = System.currentTimeMillis();
        gifts.add(record);
        return true;
    }

    /** Makes an account with a fresh token and the given balance. */
    public synchronized Account createAccount(String name, long gems) {
        Account account = new Account();
        account.uid = nextUid.getAndIncrement();
        account.token = java.util.UUID.randomUUID().toString().replace("-", "");
        account.name = name;
        account.gems = gems;
        accounts.put(account.uid, account);
        tokens.put(account.token, account.uid);
        return account;
    }

    /** The account a token was issued to, or null. */
    public Account accountForToken(String token) {
        Long uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** Takes amount from the account's balance; false (and nothing taken) when it is too low. */
    public synchronized boolean charge(long uid, long amount) {
        Account account = accounts.get(uid);
        if (account == null || account.gems < amount) {
            return false;
        }
        account.gems -= amount;
        return true;
    }

    /**
     * Takes amount from the payer's balance and adds it to the payee's income (a gift, a call
     * minute); false (and nothing taken) when the balance is too low.
     */
    public synchronized boolean pay(long fromUid, long toUid, long amount) {
        Account to = accounts.get(toUid);
        if (!charge(fromUid, amount)) {
            return false;
        }
        if (to != null) {
            to.income += amount;
        }
        return true;
    }

    /** Adds amount to the account's balance. */
    public synchronized void credit(long uid, long amount) {
        Account account = accounts.get(uid);
        if (account != null) {
            account.gems += amount;
        }
    }
}
