/*
 * Keeps the app's server contacts in a map keyed by contact id, backed by a serialized file in the
 * app's private storage. The constructor loads that file, and changes made through saveContact
 * (for saveable contacts), removeContact, clearCredentials and importFrom write the whole map back
 * through saveContacts. A preference flag, set by importFrom and cleared once handled, makes the
 * next load give ids to contacts lacking one and re-key the map by those ids. The remaining
 * methods query the map: counts, a name-sorted cursor of ids, duplicate-free display names, and
 * lookup by jid, email and protocol.
 */
package com.lantabex.android.jump.lib.classes;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.Log;

import com.lantabex.android.jump.preferences.UserPreferences;
import com.lantabex.android.jump.lib.GlobalApplicationData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ServerContactStore {
    @SuppressWarnings("unused")
    private static final String TAG = "ContactDBAdapter";

    /**
     * Maps boxed contact ids to ServerContact objects; ContactNameComparator reads it directly
     * through package access, and each successful load or import replaces it as a whole.
     */
    HashMap contacts;

    protected Application application;
    /**
     * Holds the contact-assign flag that decides whether a load re-keys the map.
     */
    private UserPreferences settings;

    public ServerContactStore(Application application) {
        this.application = application;
        // The cast requires the Application to be a GlobalApplicationData, and settings must be
        // set before loadContacts, which reads the assign flag.
        settings = ((GlobalApplicationData) this.application).getPreferences();
        // Loading is tried twice before falling back to an empty map.
        if (!loadContacts()) {
            if (!loadContacts()) {
                contacts = new HashMap();
            }
        }
    }

    // Attempts to load the contacts data structure from a file.
    // Returns false upon failure, which would occur if there is no file, or
    // the file does not contain a valid contacts data structure.
    private boolean loadContacts() {
        try {
            FileInputStream fileIn;
            try {
                // Reads from the app's private files directory; a missing file is normal before
                // the first save and is logged at info level instead of printed.
                fileIn = application.openFileInput("jumpdesktop.servers");
            } catch (FileNotFoundException e) {
                Log.i(TAG, "jumpdesktop.servers does not exist.");
                return false;
            }
            try {
                ObjectInputStream o = new ObjectInputStream(fileIn);
                // For a root object that is not a map, the cast fails before the assignment, so
                // the previous map stays in that case.
                contacts = (HashMap) o.readObject();
            } finally {
                fileIn.close();
            }
            // A stream whose root object is null is reported as a failure.
            if (contacts != null) {
                // Re-keying runs here so ids are settled when an imported map is first read back;
                // reassignIds saves the map and clears the flag itself.
                if (settings.isContactAssign()) {
                    reassignIds();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the contacts file again. When it is missing or unreadable, the contacts already
     * loaded are kept.
     */
    public void reload() {
        loadContacts();
    }

    /**
     * Serializes the whole map twice, first to a backup file and then to the main file, so the
     * backup already holds the new state if the second write fails. Returns true only when both
     * writes finish; IO errors are logged, not thrown.
     */
    private boolean saveContacts() {
        boolean result = false;
        try {
            FileOutputStream fileOut = application.openFileOutput("jumpdesktop.servers.backup", Context.MODE_PRIVATE);
            try {
                ObjectOutputStream o = new ObjectOutputStream(fileOut);
                o.writeObject(contacts);
                // Closing the object stream flushes its buffered bytes before the file itself is
                // closed in finally.
                o.close();
            } finally {
                fileOut.close();
            }

            FileOutputStream fo = application.openFileOutput("jumpdesktop.servers", Context.MODE_PRIVATE);
            try {
                ObjectOutputStream oo = new ObjectOutputStream(fo);
                oo.writeObject(contacts);
                oo.close();
            } finally {
                fo.close();
            }
            result = true;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Gives each contact whose id is -1 a random id in [100, 100000000], then rebuilds the map so
     * each key equals its contact's id; contacts sharing an id collapse to one entry, the last one
     * iterated.
     */
    private void reassignIds() {
        for (Iterator iter = contacts.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pairs = (Map.Entry) iter.next();
            ServerContact c = (ServerContact) pairs.getValue();
            if (c.getContactId() == -1) {
                c.setContactId(randomId(100, 100000000));
                // With skipNewChecks true, saveContact only writes the file and does not touch the
                // map, so the entry set being iterated is not modified.
                saveContact(c, true);
            }
        }

        // Re-key every contact by its own contact id.
        HashMap newKeys = new HashMap();
        for (Iterator iter = contacts.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pairs = (Map.Entry) iter.next();
            ServerContact c = (ServerContact) pairs.getValue();
            newKeys.put(c.getContactId(), c);
        }
        // Clearing and refilling keeps the same map object.
        contacts.clear();
        contacts.putAll(newKeys);
        saveContacts();
        // Once cleared, later loads skip re-keying until the next import sets the flag again.
        settings.setContactAssign(false);
    }

    /**
     * Blanks stored and session passwords, plus any SSH password and passphrase, for every
     * contact, saving after each one; each save writes the whole file, so n contacts mean n file
     * writes.
     */
    public void clearCredentials() {
        for (Iterator iter = contacts.entrySet().iterator(); iter.hasNext();) {
            Map.Entry pairs = (Map.Entry) iter.next();
            ServerContact c = (ServerContact) pairs.getValue();
            c.setPersistedPassword("");
            c.setNonpersistedPassword("");
            SSHContact sshContact = c.getSshContact();
            if (sshContact != null) {
                sshContact.setPassword("");
                sshContact.setPassphrase("");
                sshContact.setPasswordSaved(false);
            }
            saveContact(c, true);
        }
    }

    /**
     * Returns a value in [min, max] inclusive: range is max - min + 1 and Math.random() is below
     * 1, so for min 100 and max 100000000 the range is 99999901 and the largest result is 99999900
     * + 100 = 100000000.
     */
    public static long randomId(long min, long max) {
        long range = max - min + 1;
        return (long) (Math.random() * range) + min;
    }
    
    /**
     * Copies the stored contacts file byte for byte to outputFile, so the export has the
     * serialized form that importFrom reads. The map in memory is not consulted; a missing file or
     * any IO error is logged and returns false.
     */
    public boolean exportTo(File outputFile) {
        try {
            FileInputStream in = application.openFileInput("jumpdesktop.servers");
            try {
                OutputStream out = new FileOutputStream(outputFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((len = in.read(buf))>0){
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "jumpdesktop.servers does not exist. " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        
        return false;
    }
    
    /**
     * Deserializes a map from inputFile through ContactsInputStream, makes it the current map,
     * saves it, and sets the assign flag so the next load gives ids and re-keys. Any exception is
     * logged and returns false without setting the flag.
     */
    public boolean importFrom(File inputFile) {
        try {
            FileInputStream fileIn = new FileInputStream(inputFile);
            try {
                ObjectInputStream o = new ContactsInputStream(fileIn);
                contacts = (HashMap)o.readObject();
            } finally {
                fileIn.close();
            }
            saveContacts();
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text null.
            Log.e(TAG, String.valueOf(e.getMessage()));
            return false;
        }
        settings.setContactAssign(true);
        return true;
    }

    /**
     * With skipNewChecks false, a contact that has an id is put under it; one with id -1 gets the
     * current time in milliseconds, bumped by one until the key is free (if 5000 is taken it gets
     * 5001), is put under that id, and the id is returned. With skipNewChecks true, the contact
     * only gets a time-based id if it has none, is not added to the map, and 0 is returned.
     * Unsaveable contacts are neither stored nor written, and 0 is returned.
     */
    public long saveContact(ServerContact contact, boolean skipNewChecks) {
        long id = 0;
        if (contact.isSaveable()) {
            if (!skipNewChecks) {
                id = contact.getContactId();
                if (id == -1)
                    id = System.currentTimeMillis();
                while (contact.getContactId() == -1 && contacts.get(id) != null) {
                    id++;
                }
                if (contact.getContactId() == -1)
                    contact.setContactId(id);
                contacts.put(id, contact);
            } else {
                if (skipNewChecks) {
                    if (contact.getContactId() == -1)
                        contact.setContactId(System.currentTimeMillis());
                }
            }
            saveContacts();
        }
        return id;
    }

    public ServerContact getContact(long id) {
        return (ServerContact) contacts.get(id);
    }

    /**
     * The long autoboxes to Long for both calls, matching the keys written by saveContact and
     * reassignIds; nothing is written when the id is absent.
     */
    public void removeContact(long id) {
        if (contacts.containsKey(id)) {
            contacts.remove(Long.valueOf(id));
            saveContacts();
        }
    }

    /**
     * A contact counts as XMPP when it has a jid; this and countManualContacts split the map
     * between them, so their sum equals count().
     */
    public int countXmppContacts() {
        int count = 0;
        for (Iterator iter = contacts.values().iterator(); iter.hasNext();) {
            ServerContact c = (ServerContact) iter.next();
            if (c.getXmppJid() != null)
                count++;
        }
        return count;
    }

    public int countManualContacts() {
        int count = 0;
        for (Iterator iter = contacts.values().iterator(); iter.hasNext();) {
            ServerContact c = (ServerContact) iter.next();
            if (c.getXmppJid() == null)
                count++;
        }
        return count;
    }

    /**
     * Returns a one-column cursor of contact ids sorted by display name, ignoring case. Manual
     * contacts, those without a jid, are always included, and XMPP contacts only when their
     * lower-cased email contains value; value must not be null.
     */
    public Cursor filterCursor(String value) {
        
        MatrixCursor c = new MatrixCursor(new String[] { "_id" }); // id
        value = value.toLowerCase();
        List namesIds = new LinkedList();
        for (Iterator<Number> iter = contacts.keySet().iterator(); iter.hasNext();) {
            Number key = (Number) iter.next();
            ServerContact contact = (ServerContact) contacts.get(key);
            if (contact.getXmppJid() == null || contact.getEmailID().toLowerCase().contains(value)) {
                namesIds.add(key);
            }
        }
        // The comparator looks names up in contacts, so every listed key must still be in the map
        // while sorting.
        Collections.sort(namesIds, new ContactNameComparator(this));
        for (int i = 0; i < namesIds.size(); i++) {
            c.addRow(new Object[] { namesIds.get(i) });
        }
        return c;
    }

    /**
     * Appends a suffix until no contact's display name matches, ignoring case. On the first clash,
     * if the clashing contact uses another protocol, "(RDP)" or, for any other protocolType,
     * "(VNC)" is tried; otherwise, and on later clashes, a number is used. Example: adding RDP
     * "Office" when a VNC "Office" exists tries "Office (RDP)"; if that is taken too, count is 1
     * and "Office (2)" is tried.
     */
    public String uniqueName(String displayName, ServerContact.ServerProtocolType protocolType) {
        String name = displayName;
        int count = 0;
        ServerContact c = null;
        while (true) {
            boolean foundDup = false;
            for (Iterator iter = contacts.keySet().iterator(); iter.hasNext();) {
                Number id = (Number) iter.next();
                c = (ServerContact) contacts.get(id);
                if (c.getDisplayName().toLowerCase().equals(name.toLowerCase())) {
                    foundDup = true;
                    break;
                }
            }
            if (!foundDup)
                break;
            else {
                if (count == 0 && protocolType != c.getProtocolType()) {
                    name = displayName + " "
                            + ((protocolType == ServerContact.ServerProtocolType.ServerProtocolRdp) ? "(RDP)" : "(VNC)");
                } else {
                    name = displayName + " (" + (count + 1) + ")";
                }
            }
            count++;
        }
        return name;
    }

    /**
     * Matches jid and email ignoring case, and protocol exactly after mapping "VNC.TLS" in any
     * case to "VNC"; returns the first match in map order, or null. All three arguments must be
     * non-null.
     */
    public ServerContact findContact(String xmppJid, String emailId, String protocol) {
        ServerContact c = null;

        if (protocol.toUpperCase().equals("VNC.TLS")) {
            protocol = "VNC";
        }

        xmppJid = xmppJid.toLowerCase();
        emailId = emailId.toLowerCase();
        for (Iterator<Number> iter = contacts.keySet().iterator(); iter.hasNext();) {
            Number id = iter.next();
            c = (ServerContact) contacts.get(id);
            if (c != null
                && c.getXmppJid() != null
                && c.getXmppJid().toLowerCase().equals(xmppJid)
                && c.getEmailID() != null
                && c.getEmailID().toLowerCase().equals(emailId)
                && c.getProtocolName().equals(protocol))
                return c;
        }
        return null;
    }

    public int count() {
        return contacts.size();
    }

    /**
     * Resolves only the classes that a contacts file holds, so that an imported file makes no
     * other object.
     */
    private static final class ContactsInputStream extends ObjectInputStream {
        /**
         * "[S" is the JVM name of short[]. Names outside this list are rejected unless they begin
         * with the package prefix checked in resolveClass.
         */
        private static final List<String> STORED_CLASSES = Arrays.asList("java.util.HashMap",
                "java.lang.Number", "java.lang.Long", "java.lang.Integer", "java.lang.Boolean",
                "java.lang.Enum", "[S");

        ContactsInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            String name = desc.getName();
            // Rejecting here, before super.resolveClass, stops the class from being loaded; the
            // InvalidClassException reaches the catch in importFrom, which returns false.
            if (!STORED_CLASSES.contains(name) && !name.startsWith("com.lantabex.android.jump.lib.classes.")) {
                throw new InvalidClassException(name, "not in a contacts file");
            }
            return super.resolveClass(desc);
        }
    }
}
