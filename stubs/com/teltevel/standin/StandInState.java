package com.teltevel.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
    }

    private final AtomicLong nextUid = new AtomicLong(100001);
    public final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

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

    /** Adds amount to the account's balance. */
    public synchronized void credit(long uid, long amount) {
        Account account = accounts.get(uid);
        if (account != null) {
            account.gems += amount;
        }
    }
}
