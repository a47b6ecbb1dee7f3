/*
 * Declares the Java side of a JNI bridge into a native library of transports, RDP and VNC protocol
 * objects, sessions, message pumps and XMPP tunnelling. Each native method takes raw native
 * pointers as long values, usually followed by the Java proxy object the pointer came from. The
 * public static SwigDirector_ methods go the other way: native code enters them to run a Java
 * handler's override of a virtual callback. Native constants are fetched through _get calls rather
 * than copied into Java. Objects are created with new_ and released with delete_, and base-class
 * views come from _SWIGUpcast.
 */
package com.lantabex.android.jump.lib.jni.classes;

/**
 * Every member is static, and the class keeps no Java state of its own, so it acts as a flat table
 * of entry points; all object state lives behind the native pointers that callers pass in.
 */
public class jniJNI {
	static {
		// Runs once, when the JVM initializes this class and before any other member here can be
		// reached. The class never loads a library itself, so the library that provides these
		// symbols must already be loaded by then; otherwise this first native call throws
		// UnsatisfiedLinkError and the class becomes unusable for the rest of the process.
		swig_module_init();
	}
	/**
	 * Releases a native array created by new_ucharArray. After this call the pointer must not
	 * reach getitem or setitem again, and it must be released only once.
	 */
	public final static native void delete_ucharArray(long jarg1);
	/**
	 * Allocates a native array with room for the given number of elements and returns its address
	 * as a long. The array is not tied to any Java object, so the caller must keep this address
	 * and pass it to delete_ucharArray when done.
	 */
	public final static native long new_ucharArray(int jarg1);
	/**
	 * Reads the element at the given index. Elements travel as Java short so that unsigned 8-bit
	 * values 0..255 keep their value instead of wrapping into Java's signed byte range. The index
	 * must lie below the count given to new_ucharArray; nothing on the Java side checks it.
	 */
	public final static native short ucharArray_getitem(long jarg1, int jarg2);
	/**
	 * Writes one element at the given index. The same bound applies as for getitem, and values
	 * outside the native element range are narrowed by native code, not rejected here.
	 */
	public final static native void ucharArray_setitem(long jarg1, int jarg2, short jarg3);
	/**
	 * Allocates a single native int cell and returns its address. Cells like this let Java pass a
	 * writable native int to calls that take bare long pointers, then read the result back with
	 * intp_value.
	 */
	public final static native long new_intp();
	/**
	 * Allocates a new native int cell that starts with the given value, unlike new_intp, which
	 * gives no starting value from Java.
	 */
	public final static native long copy_intp(int jarg1);
	public final static native void delete_intp(long jarg1);
	/**
	 * Stores a value into an existing cell; the pointer must come from new_intp or copy_intp and
	 * must not have been released with delete_intp.
	 */
	public final static native void intp_assign(long jarg1, int jarg2);
	public final static native int intp_value(long jarg1);
	/**
	 * The first pointer has no proxy beside it, while the second arrives with its KEYSYMINFO
	 * proxy, which keeps that Java object reachable for the length of the call. The result is a
	 * bare native address, so whether it can be null (zero) must be checked by the caller before
	 * wrapping it.
	 */
	public final static native long KeyInfoForSym(long jarg1, long jarg2, KEYSYMINFO jarg2_);
	/**
	 * Looks up a keyboard layout by index. Bound the index with the count read through
	 * NumKeyLayouts_get; this call does not check it on the Java side.
	 */
	public final static native long LayoutInfoForIndex(int jarg1);
	public final static native long LayoutForLocaleId(long jarg1);
	/**
	 * KeyLayouts_get and NumKeyLayouts_get read native global variables rather than calling a
	 * function, so each call sees the current native value, not a copy taken when this class
	 * loaded.
	 */
	public final static native long KeyLayouts_get();
	public final static native long NumKeyLayouts_get();
	public final static native void delete_LAYOUTINFO(long jarg1);
	/**
	 * LAYOUTINFO fields are exposed as get and set pairs. The locale id crosses as Java long,
	 * which is how SWIG maps an unsigned 32-bit C value so that values above 2147483647 stay
	 * positive.
	 */
	public final static native long LAYOUTINFO_locale_id_get(long jarg1, LAYOUTINFO jarg1_);
	public final static native void LAYOUTINFO_locale_id_set(long jarg1, LAYOUTINFO jarg1_, long jarg2);
	public final static native String LAYOUTINFO_name_get(long jarg1, LAYOUTINFO jarg1_);
	public final static native void LAYOUTINFO_name_set(long jarg1, LAYOUTINFO jarg1_, String jarg2);
	/**
	 * Returns the address stored in the keysym_map member. The setter below stores the address
	 * given to it; the Java proxy passed with that address is only kept reachable during the call,
	 * so the caller must hold on to the pointed-to object as long as the layout uses it.
	 */
	public final static native long LAYOUTINFO_keysym_map_get(long jarg1, LAYOUTINFO jarg1_);
	public final static native void LAYOUTINFO_keysym_map_set(long jarg1, LAYOUTINFO jarg1_, long jarg2, KEYSYMINFO jarg2_);
	public final static native long LAYOUTINFO_asciikey_map_get(long jarg1, LAYOUTINFO jarg1_);
	public final static native void LAYOUTINFO_asciikey_map_set(long jarg1, LAYOUTINFO jarg1_, long jarg2, KEYINFO jarg2_);
	public final static native long new_LAYOUTINFO();
	/**
	 * The four KEY_ getters return native flag values for the flags field of KEYINFO and
	 * KEYSYMINFO. Because they are read at runtime, they are not compile-time constants and cannot
	 * serve as Java switch case labels.
	 */
	public final static native int KEY_SHIFT_REQUIRED_get();
	public final static native int KEY_CTRL_REQUIRED_get();
	public final static native int KEY_ALT_REQUIRED_get();
	public final static native int KEY_IS_EXTENDED_get();
	public final static native void delete_KEYINFO(long jarg1);
	/**
	 * The sc and flags fields cross as Java short in both KEYINFO and KEYSYMINFO, while KEYSYMINFO
	 * adds an int sym field; the two structures share the same short-typed sc and flags accessors
	 * shape.
	 */
	public final static native short KEYINFO_sc_get(long jarg1, KEYINFO jarg1_);
	public final static native void KEYINFO_sc_set(long jarg1, KEYINFO jarg1_, short jarg2);
	public final static native short KEYINFO_flags_get(long jarg1, KEYINFO jarg1_);
	public final static native void KEYINFO_flags_set(long jarg1, KEYINFO jarg1_, short jarg2);
	public final static native long new_KEYINFO();
	public final static native void delete_KEYSYMINFO(long jarg1);
	public final static native int KEYSYMINFO_sym_get(long jarg1, KEYSYMINFO jarg1_);
	public final static native void KEYSYMINFO_sym_set(long jarg1, KEYSYMINFO jarg1_, int jarg2);
	public final static native short KEYSYMINFO_sc_get(long jarg1, KEYSYMINFO jarg1_);
	public final static native void KEYSYMINFO_sc_set(long jarg1, KEYSYMINFO jarg1_, short jarg2);
	public final static native short KEYSYMINFO_flags_get(long jarg1, KEYSYMINFO jarg1_);
	public final static native void KEYSYMINFO_flags_set(long jarg1, KEYSYMINFO jarg1_, short jarg2);
	public final static native long new_KEYSYMINFO();
	/**
	 * Takes a bare pointer, an AudioPlaybackPacket with its proxy, a Java byte array and an int,
	 * and returns an int. The byte array is handed to native code by JNI, so its contents as seen
	 * after the call depend on how native code accesses it.
	 */
	public final static native int DecodePacket(long jarg1, long jarg2, AudioPlaybackPacket jarg2_, byte[] jarg3, int jarg4);
	public final static native void delete_ISocketToStream(long jarg1);
	/**
	 * Called on an ISocketToStream object with one extra bare pointer, returning another bare
	 * native address; neither value is wrapped in a proxy here.
	 */
	public final static native long ISocketToStream_SocketToStream(long jarg1, ISocketToStream jarg1_, long jarg2);
	/**
	 * Entered from native code when a session state changes. A zero session pointer becomes null,
	 * otherwise a new SessionManager proxy wraps it with false as the ownership flag, which in
	 * SWIG's proxy convention means collecting the proxy will not delete the native session. The
	 * int state is turned into a SessionState enum value before the handler sees it.
	 */
	public static void SwigDirector_SessionUpdateHandler_SessionStateUpdated(SessionUpdateHandler jself, long jarg2, int jarg3) {
		jself.SessionStateUpdated((jarg2 == 0) ? null : new SessionManager(jarg2, false), SessionState.swigToEnum(jarg3));
	}
	/**
	 * Entered from native code with transport status. Each of the four pointers maps zero to null;
	 * the two untyped pointers arrive as SWIGTYPE_p_void wrappers, which carry only an address and
	 * expose nothing about the data they point at. The int status is passed through unchanged.
	 */
	public static void SwigDirector_SessionUpdateHandler_SessionTransportStatusUpdated(SessionUpdateHandler jself, long jarg2, long jarg3, int jarg4, long jarg5, long jarg6) {
		jself.SessionTransportStatusUpdated((jarg2 == 0) ? null : new SessionManager(jarg2, false), (jarg3 == 0) ? null : new TransportBase(jarg3, false), jarg4, (jarg5 == 0) ? null : new SWIGTYPE_p_void(jarg5, false), (jarg6 == 0) ? null : new SWIGTYPE_p_void(jarg6, false));
	}
	public final static native void delete_SessionUpdateHandler(long jarg1);
	/**
	 * Dispatches the call virtually, so a Java subclass override is reached through the director.
	 */
	public final static native void SessionUpdateHandler_SessionStateUpdated(long jarg1, SessionUpdateHandler jarg1_, long jarg2, SessionManager jarg2_, int jarg3);
	/**
	 * The SwigExplicit form calls the native base implementation directly instead of dispatching
	 * virtually. A Java override that wants the default behaviour must use this form, because the
	 * virtual form would route back into the same Java override and recurse.
	 */
	public final static native void SessionUpdateHandler_SessionStateUpdatedSwigExplicitSessionUpdateHandler(long jarg1, SessionUpdateHandler jarg1_, long jarg2, SessionManager jarg2_, int jarg3);
	public final static native void SessionUpdateHandler_SessionTransportStatusUpdated(long jarg1, SessionUpdateHandler jarg1_, long jarg2, SessionManager jarg2_, long jarg3, TransportBase jarg3_, int jarg4, long jarg5, long jarg6);
	public final static native void SessionUpdateHandler_SessionTransportStatusUpdatedSwigExplicitSessionUpdateHandler(long jarg1, SessionUpdateHandler jarg1_, long jarg2, SessionManager jarg2_, long jarg3, TransportBase jarg3_, int jarg4, long jarg5, long jarg6);
	/**
	 * Creates a native SessionUpdateHandler. Java overrides only take effect once
	 * SessionUpdateHandler_director_connect links this native object to its Java proxy.
	 */
	public final static native long new_SessionUpdateHandler();
	public final static native void delete_SessionManager(long jarg1);
	/**
	 * Converts a SessionManager pointer into a pointer to its native base class. With C++ multiple
	 * inheritance the base part can sit at a different address, so passing the unconverted value
	 * where a base pointer is expected would point at the wrong bytes.
	 */
	public final static native long SessionManager_SWIGUpcast(long jarg1);
	/**
	 * Hands a transport, a protocol, a message pump and an update handler to the session. Each
	 * proxy keeps its Java object reachable only until this call returns; if native code keeps the
	 * pointers afterwards, the caller must keep those Java objects alive itself, or their
	 * collection could release native memory the session still uses.
	 */
	public final static native void SessionManager_Init(long jarg1, SessionManager jarg1_, long jarg2, TransportBase jarg2_, long jarg3, ProtocolBase jarg3_, long jarg4, MessagePump jarg4_, long jarg5, SessionUpdateHandler jarg5_);
	public final static native void SessionManager_StartSession(long jarg1, SessionManager jarg1_);
	public final static native void SessionManager_EndSession(long jarg1, SessionManager jarg1_);
	/**
	 * The state returns as a plain int. SwigDirector_SessionUpdateHandler_SessionStateUpdated
	 * shows the conversion used elsewhere: SessionState.swigToEnum turns this int into the Java
	 * enum.
	 */
	public final static native int SessionManager_GetState(long jarg1, SessionManager jarg1_);
	/**
	 * The two trailing arguments are bare native addresses with no proxies, so the caller supplies
	 * writable native storage, such as cells from new_intp, and reads them back after the call.
	 */
	public final static native void SessionManager_GetTransportErrorCode(long jarg1, SessionManager jarg1_, long jarg2, long jarg3);
	public final static native long new_SessionManager();
	/**
	 * Transport identifiers for each transport kind are read from native code through separate
	 * getters such as this, TCP_TRANSPORT_ID_get and SSL_TRANSPORT_ID_get, so they can be compared
	 * with the value returned by a GetID call at runtime.
	 */
	public final static native int AGGREGATOR_TRANSPORT_ID_get();
	public final static native void delete_TransportAggregator(long jarg1);
	public final static native long TransportAggregator_SWIGUpcast(long jarg1);
	/**
	 * Every transport type in this table offers GetStreams with two bare pointer arguments; the
	 * same shape repeats for Ssl, SSH, Tcp, Jingle and virtual-channel transports and for
	 * TransportBase itself.
	 */
	public final static native void TransportAggregator_GetStreams(long jarg1, TransportAggregator jarg1_, long jarg2, long jarg3);
	public final static native int TransportAggregator_GetID(long jarg1, TransportAggregator jarg1_);
	/**
	 * Takes a String and two bare pointers and returns a boolean. A Java String cannot be written
	 * to by native code, so any results come back only through the pointer arguments and the
	 * boolean.
	 */
	public final static native boolean TransportAggregator_GetLocalAddress(long jarg1, TransportAggregator jarg1_, String jarg2, long jarg3, long jarg4);
	public final static native void TransportAggregator_Connect(long jarg1, TransportAggregator jarg1_);
	public final static native void TransportAggregator_Disconnect(long jarg1, TransportAggregator jarg1_);
	/**
	 * Adds a child transport to the aggregator. The child's proxy is held only for the call, so
	 * the caller keeps the child Java object alive for as long as the aggregator may use it.
	 */
	public final static native void TransportAggregator_AddTransport(long jarg1, TransportAggregator jarg1_, long jarg2, TransportBase jarg2_);
	/**
	 * Fetches a child by int index; bound the index with TransportAggregator_GetNumTransports,
	 * since nothing here checks it. The result is a bare pointer that a caller can wrap as a
	 * TransportBase.
	 */
	public final static native long TransportAggregator_GetTransport(long jarg1, TransportAggregator jarg1_, int jarg2);
	public final static native int TransportAggregator_GetNumTransports(long jarg1, TransportAggregator jarg1_);
	public final static native long new_TransportAggregator();
	public final static native void delete_TunnelSocketServer(long jarg1);
	/**
	 * Returns the address of the signal member itself, not a copy; the setter writes a new value
	 * into that member from a bare pointer.
	 */
	public final static native long TunnelSocketServer_signal_incomming_tunnel_request_get(long jarg1, TunnelSocketServer jarg1_);
	public final static native void TunnelSocketServer_signal_incomming_tunnel_request_set(long jarg1, TunnelSocketServer jarg1_, long jarg2);
	/**
	 * Builds the server around a Jid given as pointer plus proxy.
	 */
	public final static native long new_TunnelSocketServer(long jarg1, Jid jarg1_);
	public final static native void TunnelSocketServer_OnTunnelEvent(long jarg1, TunnelSocketServer jarg1_, long jarg2, int jarg3, int jarg4);
	public final static native void TunnelSocketServer_SetServerInfos(long jarg1, TunnelSocketServer jarg1_, long jarg2);
	public final static native void TunnelSocketServer_SetServerAddress(long jarg1, TunnelSocketServer jarg1_, long jarg2);
	public final static native void TunnelSocketServer_Attach(long jarg1, TunnelSocketServer jarg1_, long jarg2);
	/**
	 * Carries a bare pointer, a Jid, a String and another bare pointer. Only the Jid is held
	 * reachable by its proxy during the call.
	 */
	public final static native void TunnelSocketServer_OnTunnelSessionCreate(long jarg1, TunnelSocketServer jarg1_, long jarg2, long jarg3, Jid jarg3_, String jarg4, long jarg5);
	/**
	 * Returns a boolean outcome; the two trailing bare pointers and the Jid and String describe
	 * the target, and none of them is wrapped on return.
	 */
	public final static native boolean TunnelSocketClient_CreateTunnelListenerToServer(long jarg1, TunnelSocketClient jarg1_, long jarg2, Jid jarg2_, String jarg3, long jarg4, long jarg5);
	public final static native void TunnelSocketClient_OnListenerConnect(long jarg1, TunnelSocketClient jarg1_, long jarg2);
	public final static native void TunnelSocketClient_SetSocketToStreamWrapper(long jarg1, TunnelSocketClient jarg1_, long jarg2, ISocketToStream jarg2_);
	/**
	 * This constructor takes a single bare pointer with no proxy, so the type of object it expects
	 * is fixed only by native code.
	 */
	public final static native long new_TunnelSocketClient(long jarg1);
	public final static native void delete_TunnelSocketClient(long jarg1);
	public final static native void delete_SslTransport(long jarg1);
	public final static native long SslTransport_SWIGUpcast(long jarg1);
	public final static native void SslTransport_GetStreams(long jarg1, SslTransport jarg1_, long jarg2, long jarg3);
	public final static native int SslTransport_GetID(long jarg1, SslTransport jarg1_);
	public final static native void SslTransport_Connect(long jarg1, SslTransport jarg1_);
	public final static native void SslTransport_Disconnect(long jarg1, SslTransport jarg1_);
	/**
	 * SslTransport has both Disconnect and Close as separate native entry points, so they are not
	 * interchangeable from Java; each reaches its own native method.
	 */
	public final static native void SslTransport_Close(long jarg1, SslTransport jarg1_);
	public final static native void SslTransport_SetHostName(long jarg1, SslTransport jarg1_, String jarg2);
	public final static native void SslTransport_SetIgnoreSelfSignedCert(long jarg1, SslTransport jarg1_, boolean jarg2);
	/**
	 * Returns the peer certificate as a bare native address; zero means no value was produced, and
	 * the Java side receives no proxy to manage its lifetime.
	 */
	public final static native long SslTransport_GetPeerCert(long jarg1, SslTransport jarg1_);
	/**
	 * Passes the digest as a bare native address, so the caller supplies native memory holding it,
	 * not a Java array.
	 */
	public final static native void SslTransport_SetCertSha1Digest(long jarg1, SslTransport jarg1_, long jarg2);
	/**
	 * Unlike the other transports that take a MessagePump, this setter takes a MessagePumpLibevent
	 * proxy, so a plain MessagePump pointer does not fit here.
	 */
	public final static native void SslTransport_SetMessagePump(long jarg1, SslTransport jarg1_, long jarg2, MessagePumpLibevent jarg2_);
	public final static native void SslTransport_SetParentStreams(long jarg1, SslTransport jarg1_, long jarg2, long jarg3);
	public final static native long new_SslTransport();
	/**
	 * The SSH transport group mirrors the other transports: GetStreams, GetID, Connect, Disconnect
	 * and SetParentStreams, plus SSH-specific forwarding, credential and server-key calls.
	 */
	public final static native void delete_SSHTransport(long jarg1);
	public final static native long SSHTransport_SWIGUpcast(long jarg1);
	public final static native void SSHTransport_GetStreams(long jarg1, SSHTransport jarg1_, long jarg2, long jarg3);
	public final static native int SSHTransport_GetID(long jarg1, SSHTransport jarg1_);
	public final static native void SSHTransport_Connect(long jarg1, SSHTransport jarg1_);
	public final static native void SSHTransport_Disconnect(long jarg1, SSHTransport jarg1_);
	public final static native void SSHTransport_SetForwarding(long jarg1, SSHTransport jarg1_, String jarg2, short jarg3);
	public final static native void SSHTransport_SetParentStreams(long jarg1, SSHTransport jarg1_, long jarg2, long jarg3);
	/**
	 * Takes two Strings, which JNI converts to native strings for the call; the Java String
	 * objects themselves cannot be changed by native code.
	 */
	public final static native void SSHTransport_SetCreds(long jarg1, SSHTransport jarg1_, String jarg2, String jarg3);
	/**
	 * Passes a Java short array that native code fills. The array must be created by the caller
	 * with the length native code expects, since the Java side passes no length.
	 */
	public final static native void SSHTransport_GetActualServerKeyMD5(long jarg1, SSHTransport jarg1_, short[] jarg2);
	/**
	 * Sends an expected key as a Java short array; SetServerKeyMD5 and GetActualServerKeyMD5 use
	 * the same element type, so a value read from one can be handed to the other unchanged.
	 */
	public final static native void SSHTransport_SetServerKeyMD5(long jarg1, SSHTransport jarg1_, short[] jarg2);
	/**
	 * Builds the SSH transport around a MessagePump given as pointer plus proxy.
	 */
	public final static native long new_SSHTransport(long jarg1, MessagePump jarg1_);
	/**
	 * The four AudioPlaybackPacket fields are plain int get and set pairs on the packet that
	 * DecodePacket also receives.
	 */
	public final static native int AudioPlaybackPacket_sampleLen_get(long jarg1, AudioPlaybackPacket jarg1_);
	public final static native void AudioPlaybackPacket_sampleLen_set(long jarg1, AudioPlaybackPacket jarg1_, int jarg2);
	public final static native int AudioPlaybackPacket_samplesPerSec_get(long jarg1, AudioPlaybackPacket jarg1_);
	public final static native void AudioPlaybackPacket_samplesPerSec_set(long jarg1, AudioPlaybackPacket jarg1_, int jarg2);
	public final static native int AudioPlaybackPacket_numChannels_get(long jarg1, AudioPlaybackPacket jarg1_);
	public final static native void AudioPlaybackPacket_numChannels_set(long jarg1, AudioPlaybackPacket jarg1_, int jarg2);
	public final static native int AudioPlaybackPacket_bitsPerSample_get(long jarg1, AudioPlaybackPacket jarg1_);
	public final static native void AudioPlaybackPacket_bitsPerSample_set(long jarg1, AudioPlaybackPacket jarg1_, int jarg2);
	public final static native long new_AudioPlaybackPacket();
	public final static native void delete_AudioPlaybackPacket(long jarg1);
	public final static native void delete_RDPSsl(long jarg1);
	public final static native long RDPSsl_SWIGUpcast(long jarg1);
	/**
	 * Two native overloads share one C++ name, so the suffix _SWIG_0 and _SWIG_1 keeps their Java
	 * symbols distinct. Form 1 is the same call without the trailing int.
	 */
	public final static native void RDPSsl_TransportStateUpdateHandler__SWIG_0(long jarg1, RDPSsl jarg1_, long jarg2, TransportBase jarg2_, int jarg3, int jarg4);
	public final static native void RDPSsl_TransportStateUpdateHandler__SWIG_1(long jarg1, RDPSsl jarg1_, long jarg2, TransportBase jarg2_, int jarg3);
	public final static native long RDPSsl_GetOutputStream(long jarg1, RDPSsl jarg1_);
	public final static native void RDPSsl_Start(long jarg1, RDPSsl jarg1_, long jarg2, long jarg3);
	public final static native long RDPSsl_GetPeerCert(long jarg1, RDPSsl jarg1_);
	/**
	 * A static native entry: it takes three bare pointers and no proxy, so it runs without any
	 * RDPSsl object on the Java side.
	 */
	public final static native void RDPSsl_SslEvbufferCallback(long jarg1, long jarg2, long jarg3);
	public final static native void RDPSsl_Close(long jarg1, RDPSsl jarg1_);
	/**
	 * Returns a boolean, so the start state can be read without wrapping anything.
	 */
	public final static native boolean RDPSsl_HasStarted(long jarg1, RDPSsl jarg1_);
	public final static native void RDPSsl_SetIgnoreSelfSignedCert(long jarg1, RDPSsl jarg1_, boolean jarg2);
	public final static native void RDPSsl_SetMessagePump(long jarg1, RDPSsl jarg1_, long jarg2);
	public final static native void RDPSsl_SetSslHostName(long jarg1, RDPSsl jarg1_, String jarg2);
	/**
	 * Builds the SSL layer around an RDPProtocol given as pointer plus proxy.
	 */
	public final static native long new_RDPSsl(long jarg1, RDPProtocol jarg1_);
	public final static native void delete_TunnelServerInfo(long jarg1);
	/**
	 * TunnelServerInfo keeps address, name and port as direct fields, plus an info member that
	 * takes and returns a ConnectServerInfo pointer.
	 */
	public final static native void TunnelServerInfo_address_set(long jarg1, TunnelServerInfo jarg1_, String jarg2);
	public final static native String TunnelServerInfo_address_get(long jarg1, TunnelServerInfo jarg1_);
	public final static native int TunnelServerInfo_port_get(long jarg1, TunnelServerInfo jarg1_);
	public final static native void TunnelServerInfo_port_set(long jarg1, TunnelServerInfo jarg1_, int jarg2);
	public final static native void TunnelServerInfo_name_set(long jarg1, TunnelServerInfo jarg1_, String jarg2);
	public final static native String TunnelServerInfo_name_get(long jarg1, TunnelServerInfo jarg1_);
	public final static native void TunnelServerInfo_info_set(long jarg1, TunnelServerInfo jarg1_, long jarg2, ConnectServerInfo jarg2_);
	/**
	 * Returns the address of the info member rather than a copy.
	 */
	public final static native long TunnelServerInfo_info_get(long jarg1, TunnelServerInfo jarg1_);
	public final static native long new_TunnelServerInfo();
	public final static native int TCP_TRANSPORT_ID_get();
	public final static native void delete_TcpTransport(long jarg1);
	public final static native long TcpTransport_SWIGUpcast(long jarg1);
	public final static native void TcpTransport_GetStreams(long jarg1, TcpTransport jarg1_, long jarg2, long jarg3);
	public final static native int TcpTransport_GetID(long jarg1, TcpTransport jarg1_);
	public final static native void TcpTransport_Connect(long jarg1, TcpTransport jarg1_);
	public final static native void TcpTransport_Disconnect(long jarg1, TcpTransport jarg1_);
	/**
	 * Takes the address as a String and a separate int. SWIG maps a native int to Java int, so
	 * values must fit in a signed 32-bit range.
	 */
	public final static native void TcpTransport_SetAddress(long jarg1, TcpTransport jarg1_, String jarg2, int jarg3);
	public final static native boolean TcpTransport_GetLocalAddress(long jarg1, TcpTransport jarg1_, String jarg2, long jarg3, long jarg4);
	/**
	 * Takes a single bare pointer with no proxy.
	 */
	public final static native long new_TcpTransport(long jarg1);
	/**
	 * The errno getters read numbers from the native C library headers. Errno values differ
	 * between platforms, so reading them at runtime keeps them matched to the native build. They
	 * are not Java compile-time constants, so they cannot be used as switch case labels.
	 */
	public final static native int EDEADLK_get();
	public final static native int ENAMETOOLONG_get();
	public final static native int ENOLCK_get();
	public final static native int ENOSYS_get();
	public final static native int ENOTEMPTY_get();
	public final static native int ELOOP_get();
	public final static native int ENOMSG_get();
	public final static native int EIDRM_get();
	public final static native int ECHRNG_get();
	public final static native int EL2NSYNC_get();
	public final static native int EL3HLT_get();
	public final static native int EL3RST_get();
	public final static native int ELNRNG_get();
	public final static native int EUNATCH_get();
	public final static native int ENOCSI_get();
	public final static native int EL2HLT_get();
	public final static native int EBADE_get();
	public final static native int EBADR_get();
	public final static native int EXFULL_get();
	public final static native int ENOANO_get();
	public final static native int EBADRQC_get();
	public final static native int EBADSLT_get();
	/**
	 * On Linux the C headers define EDEADLOCK as EDEADLK, so these two getters can return the same
	 * number; code that maps errno values to messages should not assume each getter yields a
	 * distinct value.
	 */
	public final static native int EDEADLOCK_get();
	public final static native int EBFONT_get();
	public final static native int ENOSTR_get();
	public final static native int ENODATA_get();
	public final static native int ETIME_get();
	public final static native int ENOSR_get();
	public final static native int ENONET_get();
	public final static native int ENOPKG_get();
	public final static native int EREMOTE_get();
	public final static native int ENOLINK_get();
	public final static native int EADV_get();
	public final static native int ESRMNT_get();
	public final static native int ECOMM_get();
	public final static native int EPROTO_get();
	public final static native int EMULTIHOP_get();
	public final static native int EDOTDOT_get();
	public final static native int EBADMSG_get();
	public final static native int EOVERFLOW_get();
	public final static native int ENOTUNIQ_get();
	public final static native int EBADFD_get();
	public final static native int EREMCHG_get();
	public final static native int ELIBACC_get();
	public final static native int ELIBBAD_get();
	public final static native int ELIBSCN_get();
	public final static native int ELIBMAX_get();
	public final static native int ELIBEXEC_get();
	public final static native int EILSEQ_get();
	/**
	 * ERESTART is among the values listed here, and like every other getter in this run, the value
	 * is whatever the native headers define.
	 */
	public final static native int ERESTART_get();
	public final static native int ESTRPIPE_get();
	public final static native int EUSERS_get();
	public final static native int ENOTSOCK_get();
	public final static native int EDESTADDRREQ_get();
	public final static native int EMSGSIZE_get();
	public final static native int EPROTOTYPE_get();
	public final static native int ENOPROTOOPT_get();
	public final static native int EPROTONOSUPPORT_get();
	public final static native int ESOCKTNOSUPPORT_get();
	public final static native int EOPNOTSUPP_get();
	public final static native int EPFNOSUPPORT_get();
	public final static native int EAFNOSUPPORT_get();
	public final static native int EADDRINUSE_get();
	public final static native int EADDRNOTAVAIL_get();
	public final static native int ENETDOWN_get();
	public final static native int ENETUNREACH_get();
	public final static native int ENETRESET_get();
	public final static native int ECONNABORTED_get();
	public final static native int ECONNRESET_get();
	public final static native int ENOBUFS_get();
	public final static native int EISCONN_get();
	public final static native int ENOTCONN_get();
	public final static native int ESHUTDOWN_get();
	public final static native int ETOOMANYREFS_get();
	public final static native int ETIMEDOUT_get();
	public final static native int ECONNREFUSED_get();
	public final static native int EHOSTDOWN_get();
	public final static native int EHOSTUNREACH_get();
	public final static native int EALREADY_get();
	public final static native int EINPROGRESS_get();
	public final static native int ESTALE_get();
	public final static native int EUCLEAN_get();
	public final static native int ENOTNAM_get();
	public final static native int ENAVAIL_get();
	public final static native int EISNAM_get();
	public final static native int EREMOTEIO_get();
	public final static native int EDQUOT_get();
	public final static native int ENOMEDIUM_get();
	public final static native int EMEDIUMTYPE_get();
	public final static native int ECANCELED_get();
	public final static native int ENOKEY_get();
	public final static native int EKEYEXPIRED_get();
	public final static native int EKEYREVOKED_get();
	public final static native int EKEYREJECTED_get();
	public final static native int EOWNERDEAD_get();
	public final static native int ENOTRECOVERABLE_get();
	/**
	 * The SSL transport identifier and its bad-certificate error code are native values read at
	 * runtime.
	 */
	public final static native int SSL_TRANSPORT_ID_get();
	public final static native int SSL_TRANSPORT_ERROR_BAD_CERT_get();
	/**
	 * Each Jingle transport has its own identifier getter, followed by the usual transport
	 * methods.
	 */
	public final static native int JINGLE_LOGIN_TRANSPORT_ID_get();
	public final static native void delete_JingleLoginTransport(long jarg1);
	public final static native long JingleLoginTransport_SWIGUpcast(long jarg1);
	public final static native void JingleLoginTransport_GetStreams(long jarg1, JingleLoginTransport jarg1_, long jarg2, long jarg3);
	public final static native int JingleLoginTransport_GetID(long jarg1, JingleLoginTransport jarg1_);
	public final static native void JingleLoginTransport_Connect(long jarg1, JingleLoginTransport jarg1_);
	public final static native void JingleLoginTransport_Disconnect(long jarg1, JingleLoginTransport jarg1_);
	/**
	 * Builds a login transport from a ConnectXmpp and a MessagePump, each passed as pointer plus
	 * proxy.
	 */
	public final static native long new_JingleLoginTransport(long jarg1, ConnectXmpp jarg1_, long jarg2, MessagePump jarg2_);
	public final static native int JINGLE_TUNNEL_TRANSPORT_ID_get();
	public final static native void delete_JingleTunnelTransport(long jarg1);
	public final static native long JingleTunnelTransport_SWIGUpcast(long jarg1);
	public final static native void JingleTunnelTransport_GetStreams(long jarg1, JingleTunnelTransport jarg1_, long jarg2, long jarg3);
	public final static native int JingleTunnelTransport_GetID(long jarg1, JingleTunnelTransport jarg1_);
	public final static native void JingleTunnelTransport_Connect(long jarg1, JingleTunnelTransport jarg1_);
	public final static native void JingleTunnelTransport_Disconnect(long jarg1, JingleTunnelTransport jarg1_);
	/**
	 * Takes a ConnectXmpp, a Jid, a String, a MessagePump and a final bare pointer. The three
	 * proxies are held reachable only for the call.
	 */
	public final static native long new_JingleTunnelTransport(long jarg1, ConnectXmpp jarg1_, long jarg2, Jid jarg2_, String jarg3, long jarg4, MessagePump jarg4_, long jarg5);
	public final static native void delete_ThreadWithBaseNotify(long jarg1);
	/**
	 * Start and Stop are separate calls on one thread object; calling Stop on an object that was
	 * never started depends on native code.
	 */
	public final static native void ThreadWithBaseNotify_Start(long jarg1, ThreadWithBaseNotify jarg1_);
	public final static native void ThreadWithBaseNotify_Stop(long jarg1, ThreadWithBaseNotify jarg1_);
	public final static native long new_ThreadWithBaseNotify();
	public final static native void delete_MessagePump(long jarg1);
	/**
	 * Posts a message to a handler through the pump. Form 0 carries a trailing bare pointer and
	 * form 1 omits it. The Mesg and handler proxies are held only during the call, so the posted
	 * objects must stay alive until the pump has run them.
	 */
	public final static native void MessagePump_PumpPostMessage__SWIG_0(long jarg1, MessagePump jarg1_, long jarg2, MessageHandler jarg2_, long jarg3, Mesg jarg3_, long jarg4);
	public final static native void MessagePump_PumpPostMessage__SWIG_1(long jarg1, MessagePump jarg1_, long jarg2, MessageHandler jarg2_, long jarg3, Mesg jarg3_);
	/**
	 * Returns an int rather than a boolean. TRUE_get and FALSE_get expose the native values that
	 * int flags like this one use.
	 */
	public final static native int MessagePump_IsPumpThread(long jarg1, MessagePump jarg1_);
	public final static native int MessagePump_IsPumpThreadRunning(long jarg1, MessagePump jarg1_);
	public final static native void MessagePump_CreatePumpThread(long jarg1, MessagePump jarg1_);
	/**
	 * PumpMessages, Quit and CreatePumpThread are separate entry points; the calls themselves
	 * carry no thread affinity on the Java side.
	 */
	public final static native void MessagePump_PumpMessages(long jarg1, MessagePump jarg1_);
	public final static native void MessagePump_Quit(long jarg1, MessagePump jarg1_);
	/**
	 * Returns a bare pointer; zero means no transport.
	 */
	public final static native long MessagePump_GetTcpTransport(long jarg1, MessagePump jarg1_);
	public final static native void delete_MessagePumpLibevent(long jarg1);
	/**
	 * MessagePumpLibevent repeats the MessagePump method set under its own prefix; use _SWIGUpcast
	 * to pass it where a MessagePump pointer is expected.
	 */
	public final static native long MessagePumpLibevent_SWIGUpcast(long jarg1);
	public final static native void MessagePumpLibevent_PumpPostMessage__SWIG_0(long jarg1, MessagePumpLibevent jarg1_, long jarg2, MessageHandler jarg2_, long jarg3, Mesg jarg3_, long jarg4);
	public final static native void MessagePumpLibevent_PumpPostMessage__SWIG_1(long jarg1, MessagePumpLibevent jarg1_, long jarg2, MessageHandler jarg2_, long jarg3, Mesg jarg3_);
	public final static native int MessagePumpLibevent_IsPumpThread(long jarg1, MessagePumpLibevent jarg1_);
	public final static native int MessagePumpLibevent_IsPumpThreadRunning(long jarg1, MessagePumpLibevent jarg1_);
	public final static native void MessagePumpLibevent_CreatePumpThread(long jarg1, MessagePumpLibevent jarg1_);
	public final static native void MessagePumpLibevent_PumpMessages(long jarg1, MessagePumpLibevent jarg1_);
	public final static native void MessagePumpLibevent_Quit(long jarg1, MessagePumpLibevent jarg1_);
	/**
	 * A static native entry taking one bare pointer and no proxy, returning another bare pointer.
	 */
	public final static native long MessagePumpLibevent_StaticStartPump(long jarg1);
	/**
	 * Returns the pump's event base as a bare address; the native event base is not wrapped in a
	 * Java proxy.
	 */
	public final static native long MessagePumpLibevent_GetEventBase(long jarg1, MessagePumpLibevent jarg1_);
	public final static native long MessagePumpLibevent_GetTcpTransport(long jarg1, MessagePumpLibevent jarg1_);
	public final static native long new_MessagePumpLibevent();
	public final static native void delete_Mesg(long jarg1);
	public final static native long new_Mesg();
	public final static native void delete_MessageHandler(long jarg1);
	/**
	 * Dispatches a message to a handler; both the handler and the message come as pointer plus
	 * proxy.
	 */
	public final static native void MessageHandler_HandleMessage(long jarg1, MessageHandler jarg1_, long jarg2, Mesg jarg2_);
	/**
	 * Entered from native code to tell a Java audio handler to initialize. A zero client pointer
	 * becomes null, otherwise a non-owning RDClientBase proxy wraps it.
	 */
	public static void SwigDirector_RDAudioCallbackHandler_SoundInitialize(RDAudioCallbackHandler jself, long jarg2) {
		jself.SoundInitialize((jarg2 == 0) ? null : new RDClientBase(jarg2, false));
	}
	/**
	 * Passes the packet as an untyped SWIGTYPE_p_void, which carries only an address.
	 */
	public static void SwigDirector_RDAudioCallbackHandler_SoundPlayPacket(RDAudioCallbackHandler jself, long jarg2, long jarg3) {
		jself.SoundPlayPacket((jarg2 == 0) ? null : new RDClientBase(jarg2, false), (jarg3 == 0) ? null : new SWIGTYPE_p_void(jarg3, false));
	}
	/**
	 * The two float volume values pass through unchanged; no range check happens here.
	 */
	public static void SwigDirector_RDAudioCallbackHandler_SoundSetVolume(RDAudioCallbackHandler jself, long jarg2, float jarg3, float jarg4) {
		jself.SoundSetVolume((jarg2 == 0) ? null : new RDClientBase(jarg2, false), jarg3, jarg4);
	}
	/**
	 * The player callback is wrapped as a non-owning RDAudioPlayerCallback proxy, or null when its
	 * pointer is zero.
	 */
	public static void SwigDirector_RDAudioCallbackHandler_SoundSetPlayerCallback(RDAudioCallbackHandler jself, long jarg2) {
		jself.SoundSetPlayerCallback((jarg2 == 0) ? null : new RDAudioPlayerCallback(jarg2, false));
	}
	public final static native void delete_RDAudioCallbackHandler(long jarg1);
	public final static native void RDAudioCallbackHandler_SoundInitialize(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	/**
	 * The SwigExplicit forms call the native base implementation directly; Java overrides that
	 * need the default behaviour must call these, since the plain forms dispatch back into Java.
	 */
	public final static native void RDAudioCallbackHandler_SoundInitializeSwigExplicitRDAudioCallbackHandler(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDAudioCallbackHandler_SoundPlayPacket(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3);
	public final static native void RDAudioCallbackHandler_SoundPlayPacketSwigExplicitRDAudioCallbackHandler(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3);
	public final static native void RDAudioCallbackHandler_SoundSetVolume(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, float jarg3, float jarg4);
	public final static native void RDAudioCallbackHandler_SoundSetVolumeSwigExplicitRDAudioCallbackHandler(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, float jarg3, float jarg4);
	public final static native void RDAudioCallbackHandler_SoundSetPlayerCallback(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDAudioPlayerCallback jarg2_);
	public final static native void RDAudioCallbackHandler_SoundSetPlayerCallbackSwigExplicitRDAudioCallbackHandler(long jarg1, RDAudioCallbackHandler jarg1_, long jarg2, RDAudioPlayerCallback jarg2_);
	public final static native long new_RDAudioCallbackHandler();
	/**
	 * Unlike the other directors, the long argument is passed straight through without wrapping or
	 * a null check.
	 */
	public static void SwigDirector_RDAudioPlayerCallback_SoundPlayerUpdate(RDAudioPlayerCallback jself, long jarg2) {
		jself.SoundPlayerUpdate(jarg2);
	}
	public final static native void delete_RDAudioPlayerCallback(long jarg1);
	public final static native void RDAudioPlayerCallback_SoundPlayerUpdate(long jarg1, RDAudioPlayerCallback jarg1_, long jarg2);
	public final static native void RDAudioPlayerCallback_SoundPlayerUpdateSwigExplicitRDAudioPlayerCallback(long jarg1, RDAudioPlayerCallback jarg1_, long jarg2);
	public final static native long new_RDAudioPlayerCallback();
	public final static native void delete_BufferEventWrapper(long jarg1);
	/**
	 * Takes three bare pointers and returns one bare pointer.
	 */
	public final static native long BufferEventWrapper_Make(long jarg1, BufferEventWrapper jarg1_, long jarg2, long jarg3, long jarg4);
	public final static native void BufferEventWrapper_Close(long jarg1, BufferEventWrapper jarg1_);
	public final static native long new_BufferEventWrapper();
	/**
	 * Compares two rectangles through the native equality operator; Java has no operator
	 * overloading, so the operator appears as a named method.
	 */
	public final static native boolean BitmapRect_opEquals(long jarg1, BitmapRect jarg1_, long jarg2, BitmapRect jarg2_);
	public final static native void delete_BitmapRect(long jarg1);
	/**
	 * Each of x, y, width and height crosses as Java long, the SWIG mapping for an unsigned 32-bit
	 * value, so the full native range stays non-negative.
	 */
	public final static native long BitmapRect_x_get(long jarg1, BitmapRect jarg1_);
	public final static native void BitmapRect_x_set(long jarg1, BitmapRect jarg1_, long jarg2);
	public final static native long BitmapRect_y_get(long jarg1, BitmapRect jarg1_);
	public final static native void BitmapRect_y_set(long jarg1, BitmapRect jarg1_, long jarg2);
	public final static native long BitmapRect_width_get(long jarg1, BitmapRect jarg1_);
	public final static native void BitmapRect_width_set(long jarg1, BitmapRect jarg1_, long jarg2);
	public final static native long BitmapRect_height_get(long jarg1, BitmapRect jarg1_);
	public final static native void BitmapRect_height_set(long jarg1, BitmapRect jarg1_, long jarg2);
	/**
	 * Combines two rectangles and returns a bare pointer to the result.
	 */
	public final static native long BitmapRect_Union(long jarg1, BitmapRect jarg1_, long jarg2, BitmapRect jarg2_);
	public final static native long new_BitmapRect__SWIG_0();
	/**
	 * Creates a rectangle from four long values; the getters above read them back under x, y,
	 * width and height.
	 */
	public final static native long new_BitmapRect__SWIG_1(long jarg1, long jarg2, long jarg3, long jarg4);
	/**
	 * cast gives a BitmapRect pointer to the array's storage, and frompointer treats an existing
	 * BitmapRect pointer as an array without allocating. An array from frompointer shares memory
	 * with that pointer, so it must not outlive it.
	 */
	public final static native long BitmapRectArray_cast(long jarg1, BitmapRectArray jarg1_);
	public final static native long BitmapRectArray_frompointer(long jarg1, BitmapRect jarg1_);
	public final static native void delete_BitmapRectArray(long jarg1);
	/**
	 * Reads element number index and returns its address. The index must lie below the count given
	 * to new_BitmapRectArray; nothing on the Java side checks it.
	 */
	public final static native long BitmapRectArray_getitem(long jarg1, BitmapRectArray jarg1_, int jarg2);
	/**
	 * Copies a rectangle into element number index; the same bound holds.
	 */
	public final static native void BitmapRectArray_setitem(long jarg1, BitmapRectArray jarg1_, int jarg2, long jarg3, BitmapRect jarg3_);
	public final static native long new_BitmapRectArray(int jarg1);
	/**
	 * Each takes a pixel format as int; PixelFormat.swigToEnum is the conversion used in the
	 * reverse direction elsewhere. The byte width comes back as long while the bit widths come
	 * back as int.
	 */
	public final static native int PixelFormatBitWidth(int jarg1);
	public final static native int PixelFormatBitsPerComponent(int jarg1);
	public final static native long PixelFormatByteWidth(int jarg1);
	public final static native void delete_BitmapBuffer(long jarg1);
	/**
	 * Takes a rectangle and returns a bare pointer into the buffer; ReleaseBuffer is a separate
	 * call.
	 */
	public final static native long BitmapBuffer_GetBufferRect(long jarg1, BitmapBuffer jarg1_, long jarg2, BitmapRect jarg2_);
	public final static native void BitmapBuffer_ReleaseBuffer(long jarg1, BitmapBuffer jarg1_);
	/**
	 * Init takes two longs and an int, matching the return types of GetWidth, GetHeight and
	 * GetFormat.
	 */
	public final static native void BitmapBuffer_Init(long jarg1, BitmapBuffer jarg1_, long jarg2, long jarg3, int jarg4);
	public final static native long BitmapBuffer_GetWidth(long jarg1, BitmapBuffer jarg1_);
	public final static native long BitmapBuffer_GetHeight(long jarg1, BitmapBuffer jarg1_);
	/**
	 * Row stride has its own getter, apart from GetWidth and GetBytesPerPixel.
	 */
	public final static native long BitmapBuffer_GetBytesPerRow(long jarg1, BitmapBuffer jarg1_);
	public final static native int BitmapBuffer_GetFormat(long jarg1, BitmapBuffer jarg1_);
	public final static native long BitmapBuffer_GetBytesPerPixel(long jarg1, BitmapBuffer jarg1_);
	public final static native long BitmapBuffer_GetBitsPerComponent(long jarg1, BitmapBuffer jarg1_);
	public final static native long BitmapBuffer_GetBitmap(long jarg1, BitmapBuffer jarg1_);
	public final static native long new_BitmapBuffer();
	public final static native void delete_RDClientCallbackHandler(long jarg1);
	/**
	 * RDClientCallbackHandler has no director methods and no director_connect, so a Java subclass
	 * of it cannot override these callbacks; the subclass
	 * RDClientCallbackHandlerWithoutUpdateRects has the director entries.
	 */
	public final static native void RDClientCallbackHandler_BitmapBufferInitialize(long jarg1, RDClientCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, int jarg3, int jarg4, int jarg5, long jarg6);
	public final static native void RDClientCallbackHandler_BitmapBufferRelease(long jarg1, RDClientCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, BitmapBuffer jarg3_);
	public final static native void RDClientCallbackHandler_RDClientError(long jarg1, RDClientCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, int jarg3, int jarg4, String jarg5);
	public final static native void RDClientCallbackHandler_BitmapBufferUpdated(long jarg1, RDClientCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, BitmapRect jarg3_, long jarg4);
	public final static native long new_RDClientCallbackHandler();
	/**
	 * BitmapBufferPtr is a native cell that holds one BitmapBuffer pointer: assign stores one,
	 * value reads it back, and copy creates a cell preset to a given buffer.
	 */
	public final static native void BitmapBufferPtr_assign(long jarg1, long jarg2, BitmapBuffer jarg2_);
	public final static native void delete_BitmapBufferPtr(long jarg1);
	public final static native long BitmapBufferPtr_value(long jarg1);
	public final static native long new_BitmapBufferPtr();
	public final static native long copy_BitmapBufferPtr(long jarg1, BitmapBuffer jarg1_);
	public final static native void delete_ProtocolBase(long jarg1);
	/**
	 * ProtocolBase defines the protocol interface: Consume, resume-state transfer, TransportReady
	 * and TransportDisconnected. RDPProtocol and VNCProtocol expose matching entry points under
	 * their own prefixes.
	 */
	public final static native int ProtocolBase_Consume(long jarg1, ProtocolBase jarg1_, long jarg2, long jarg3);
	/**
	 * Resume state moves through a DataBuffer given as pointer plus proxy; the int results are
	 * returned as is.
	 */
	public final static native int ProtocolBase_SetResumeState(long jarg1, ProtocolBase jarg1_, long jarg2, DataBuffer jarg2_);
	public final static native int ProtocolBase_GetResumeState(long jarg1, ProtocolBase jarg1_, long jarg2, DataBuffer jarg2_);
	public final static native int ProtocolBase_TransportReady(long jarg1, ProtocolBase jarg1_, long jarg2, TransportBase jarg2_);
	public final static native void ProtocolBase_TransportDisconnected(long jarg1, ProtocolBase jarg1_, boolean jarg2);
	/**
	 * Read from native code like the other configuration constants.
	 */
	public final static native int SERVICE_CONFIG_NO_XMPP_SERVER_get();
	/**
	 * Compares the bare parts of two Jids, unlike opEquals below, which goes through the full
	 * native equality operator.
	 */
	public final static native boolean Jid_BareEquals(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	public final static native boolean Jid_IsFull(long jarg1, Jid jarg1_);
	public final static native boolean Jid_IsBare(long jarg1, Jid jarg1_);
	public final static native boolean Jid_IsValid(long jarg1, Jid jarg1_);
	/**
	 * The domain, node and resource parts return as Java Strings copied from native strings, so
	 * changing them in Java does not change the Jid.
	 */
	public final static native String Jid_domain(long jarg1, Jid jarg1_);
	public final static native String Jid_node(long jarg1, Jid jarg1_);
	public final static native String Jid_resource(long jarg1, Jid jarg1_);
	public final static native long Jid_BareJid(long jarg1, Jid jarg1_);
	/**
	 * Returns an int ordering; the opLessThan and opMoreThan forms give the same relation as
	 * booleans.
	 */
	public final static native int Jid_Compare(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	/**
	 * Returns the native hash as a long.
	 */
	public final static native long Jid_ComputeLameHash(long jarg1, Jid jarg1_);
	public final static native String Jid_Str(long jarg1, Jid jarg1_);
	public final static native void delete_Jid(long jarg1);
	public final static native boolean Jid_opEquals(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	public final static native boolean Jid_opNotEquals(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	public final static native boolean Jid_opLessThan(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	public final static native boolean Jid_opMoreThan(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	/**
	 * Runs the native assignment operator, copying the second Jid into the first, and returns the
	 * address of the first.
	 */
	public final static native long Jid_opAssign(long jarg1, Jid jarg1_, long jarg2, Jid jarg2_);
	/**
	 * Five native constructor overloads share one name, so each gets a __SWIG_n suffix: no
	 * arguments, one String, three Strings, a boolean with a String, or a copy from another Jid.
	 */
	public final static native long new_Jid__SWIG_0();
	public final static native long new_Jid__SWIG_1(String jarg1);
	public final static native long new_Jid__SWIG_2(String jarg1, String jarg2, String jarg3);
	public final static native long new_Jid__SWIG_3(boolean jarg1, String jarg2);
	public final static native long new_Jid__SWIG_4(long jarg1, Jid jarg1_);
	public final static native void delete_RDClipboardCallbackHandler(long jarg1);
	/**
	 * The clipboard callbacks come in plain and SwigExplicit pairs. The plain form dispatches to a
	 * Java override, and the explicit form runs the native base behaviour.
	 */
	public final static native void RDClipboardCallbackHandler_ClipboardInitialized(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDClipboardCallbackHandler_ClipboardInitializedSwigExplicitRDClipboardCallbackHandler(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDClipboardCallbackHandler_ClipboardRemoteTextAvailable(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDClipboardCallbackHandler_ClipboardRemoteTextAvailableSwigExplicitRDClipboardCallbackHandler(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDClipboardCallbackHandler_ClipboardRemoteText(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, String jarg3);
	public final static native void RDClipboardCallbackHandler_ClipboardRemoteTextSwigExplicitRDClipboardCallbackHandler(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, String jarg3);
	/**
	 * Local text arrives as a DataBuffer proxy pair, while remote text arrives as a String.
	 */
	public final static native void RDClipboardCallbackHandler_ClipboardLocalText(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, DataBuffer jarg3_);
	public final static native void RDClipboardCallbackHandler_ClipboardLocalTextSwigExplicitRDClipboardCallbackHandler(long jarg1, RDClipboardCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, DataBuffer jarg3_);
	public final static native long new_RDClipboardCallbackHandler();
	/**
	 * Entered from native code; the client pointer becomes null when zero and otherwise a
	 * non-owning RDClientBase proxy.
	 */
	public static void SwigDirector_RDClipboardCallbackHandler_ClipboardInitialized(RDClipboardCallbackHandler jself, long jarg2) {
		jself.ClipboardInitialized((jarg2 == 0) ? null : new RDClientBase(jarg2, false));
	}
	public static void SwigDirector_RDClipboardCallbackHandler_ClipboardRemoteTextAvailable(RDClipboardCallbackHandler jself, long jarg2) {
		jself.ClipboardRemoteTextAvailable((jarg2 == 0) ? null : new RDClientBase(jarg2, false));
	}
	public static void SwigDirector_RDClipboardCallbackHandler_ClipboardRemoteText(RDClipboardCallbackHandler jself, long jarg2, String jarg3) {
		jself.ClipboardRemoteText((jarg2 == 0) ? null : new RDClientBase(jarg2, false), jarg3);
	}
	/**
	 * Both pointers map zero to null; a non-zero buffer is wrapped as a non-owning DataBuffer
	 * proxy.
	 */
	public static void SwigDirector_RDClipboardCallbackHandler_ClipboardLocalText(RDClipboardCallbackHandler jself, long jarg2, long jarg3) {
		jself.ClipboardLocalText((jarg2 == 0) ? null : new RDClientBase(jarg2, false), (jarg3 == 0) ? null : new DataBuffer(jarg3, false));
	}
	/**
	 * SSH status, error and authentication values are native constants read at runtime.
	 */
	public final static native int SSH_TRANSPORT_ID_get();
	public final static native int SSH_TRANSPORT_STATUS_CONNECTING_get();
	public final static native int SSH_TRANSPORT_STATUS_CREATING_TUNNEL_get();
	public final static native int SSH_TRANSPORT_PASSWORD_REQUIRED_get();
	public final static native int SSH_TRANSPORT_STATUS_ERROR_MESSAGE_get();
	public final static native int SSH_TRANSPORT_ERROR_START_get();
	public final static native int SSH_TRANSPORT_ERROR_KEY_MISMATCH_get();
	public final static native int SSH_TRANSPORT_ERROR_FORWARDING_get();
	public final static native int SSH_AUTH_PASSWORD_get();
	public final static native int SSH_AUTH_PUBLIC_KEY_get();
	public final static native int SSH_AUTH_KEYBOARD_INTERACTIVE_get();
	/**
	 * VNC security type values, plus the invalid marker, are read from native code.
	 */
	public final static native int VNC_SECURITY_ULTRA_get();
	public final static native int VNC_SECURITY_TLS_get();
	public final static native int VNC_SECURITY_VNC_AUTH_get();
	public final static native int VNC_SECURITY_NONE_get();
	public final static native int VNC_SECURITY_ARD_get();
	public final static native int VNC_SECURITY_RA2_get();
	public final static native int VNC_SECURITY_RA2NE_get();
	public final static native int VNC_SECURITY_TIGHT_get();
	public final static native int VNC_SECURITY_GTK_get();
	public final static native int VNC_SECURITY_COLIN_get();
	public final static native int VNC_SECURITY_VENCRYPT_get();
	public final static native int VNC_SECURITY_MD5_get();
	public final static native int VNC_SECURITY_INVALID_get();
	/**
	 * The error value for a wrong or missing VNC password is read from native code.
	 */
	public final static native int VncErrorIncorrectPasswordOrPasswordRequired_get();
	public final static native void delete_ProxyInfo(long jarg1);
	/**
	 * The proxy type is an int; ProxyToString converts such an int to a String.
	 */
	public final static native void ProxyInfo_type_set(long jarg1, ProxyInfo jarg1_, int jarg2);
	public final static native int ProxyInfo_type_get(long jarg1, ProxyInfo jarg1_);
	/**
	 * The address and password setters take bare pointers, while the username setter takes a
	 * String, so the three fields are not set the same way.
	 */
	public final static native void ProxyInfo_address_set(long jarg1, ProxyInfo jarg1_, long jarg2);
	public final static native long ProxyInfo_address_get(long jarg1, ProxyInfo jarg1_);
	public final static native void ProxyInfo_username_set(long jarg1, ProxyInfo jarg1_, String jarg2);
	public final static native String ProxyInfo_username_get(long jarg1, ProxyInfo jarg1_);
	public final static native void ProxyInfo_password_set(long jarg1, ProxyInfo jarg1_, long jarg2);
	public final static native long ProxyInfo_password_get(long jarg1, ProxyInfo jarg1_);
	public final static native long new_ProxyInfo();
	public final static native String ProxyToString(int jarg1);
	/**
	 * These static calls take and return plain Strings and need no ConnectXmpp object.
	 */
	public final static native String ConnectXmpp_EscapeJidNode(String jarg1);
	public final static native String ConnectXmpp_UnescapeJidNode(String jarg1);
	public final static native boolean ConnectXmpp_IsAuthTag(String jarg1);
	/**
	 * Takes a String and a bare pointer and returns a boolean.
	 */
	public final static native boolean ConnectXmpp_IsPresenceTagFromSomeoneElse(String jarg1, long jarg2);
	public final static native void delete_ConnectXmpp(long jarg1);
	/**
	 * Each Signal member has a get that returns the address of the signal and a set that writes a
	 * new value from a bare pointer.
	 */
	public final static native long ConnectXmpp_SignalXmppSigningIn_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppSigningIn_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalXmppSignOn_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppSignOn_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalXmppServerInfo_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppServerInfo_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalXmppIncommingTunnelRequest_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppIncommingTunnelRequest_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalXmppStatusUpdate_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppStatusUpdate_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalXmppClose_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalXmppClose_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	public final static native long ConnectXmpp_SignalLog_get(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SignalLog_set(long jarg1, ConnectXmpp jarg1_, long jarg2);
	/**
	 * Returns a bare pointer to the connection's Jid.
	 */
	public final static native long ConnectXmpp_Jid(long jarg1, ConnectXmpp jarg1_);
	/**
	 * Passes one ConnectServerInfo pointer plus an int; the Java side sends no length with the
	 * pointer.
	 */
	public final static native void ConnectXmpp_SetTunnelServers(long jarg1, ConnectXmpp jarg1_, long jarg2, ConnectServerInfo jarg2_, int jarg3);
	/**
	 * Starts the XMPP login with three Strings.
	 */
	public final static native void ConnectXmpp_XmppLogin(long jarg1, ConnectXmpp jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native void ConnectXmpp_XmppReconnect(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_XmppStop(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_XmppPing(long jarg1, ConnectXmpp jarg1_);
	/**
	 * Connected and disconnected are separate queries; both can be false at once, since each
	 * reaches its own native method.
	 */
	public final static native boolean ConnectXmpp_XmppIsConnected(long jarg1, ConnectXmpp jarg1_);
	public final static native boolean ConnectXmpp_XmppIsDisconnected(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_XmppSetProxyInfo(long jarg1, ConnectXmpp jarg1_, long jarg2, ProxyInfo jarg2_);
	public final static native void ConnectXmpp_XmppGetServerInfo(long jarg1, ConnectXmpp jarg1_, long jarg2, Jid jarg2_);
	public final static native void ConnectXmpp_XmppSetReconnectCreds(long jarg1, ConnectXmpp jarg1_, String jarg2, String jarg3, String jarg4);
	/**
	 * Three overloads share one native name: form 0 adds an ISocketToStream, form 1 stops after a
	 * bare pointer, and form 2 returns a bare pointer instead of void.
	 */
	public final static native void ConnectXmpp_CreateTunnelClient__SWIG_0(long jarg1, ConnectXmpp jarg1_, long jarg2, long jarg3, Jid jarg3_, String jarg4, long jarg5, long jarg6, ISocketToStream jarg6_);
	public final static native void ConnectXmpp_CreateTunnelClient__SWIG_1(long jarg1, ConnectXmpp jarg1_, long jarg2, long jarg3, Jid jarg3_, String jarg4, long jarg5);
	public final static native long ConnectXmpp_CreateTunnelClient__SWIG_2(long jarg1, ConnectXmpp jarg1_, long jarg2, Jid jarg2_, String jarg3);
	/**
	 * The second tunnel-client family has two overloads that differ by the trailing
	 * ISocketToStream.
	 */
	public final static native void ConnectXmpp_CreateTunnelClient2__SWIG_0(long jarg1, ConnectXmpp jarg1_, long jarg2, long jarg3, Jid jarg3_, String jarg4, long jarg5, long jarg6, long jarg7, ISocketToStream jarg7_);
	public final static native void ConnectXmpp_CreateTunnelClient2__SWIG_1(long jarg1, ConnectXmpp jarg1_, long jarg2, long jarg3, Jid jarg3_, String jarg4, long jarg5, long jarg6);
	/**
	 * Destroys a tunnel named by an int identifier.
	 */
	public final static native void ConnectXmpp_DestroyTunnel(long jarg1, ConnectXmpp jarg1_, int jarg2);
	public final static native long ConnectXmpp_GetXmppThread(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_SetProductId(long jarg1, ConnectXmpp jarg1_, String jarg2, String jarg3);
	/**
	 * A static native entry with two bare pointers and no ConnectXmpp proxy.
	 */
	public final static native void ConnectXmpp_CensorEmailAddresses(long jarg1, long jarg2);
	public final static native void ConnectXmpp_SetLogging(long jarg1, ConnectXmpp jarg1_, boolean jarg2);
	public final static native void ConnectXmpp_DisableLoggingCensoring(long jarg1, ConnectXmpp jarg1_);
	public final static native void ConnectXmpp_DisablePingTask(long jarg1, ConnectXmpp jarg1_);
	public final static native long new_ConnectXmpp();
	/**
	 * ConnectXmppCallbacksImpl callbacks come in plain and SwigExplicit pairs. A Java override
	 * that wants the native behaviour calls the explicit form, since the plain form would re-enter
	 * Java.
	 */
	public final static native void ConnectXmppCallbacksImpl_OnSignOn(long jarg1, ConnectXmppCallbacksImpl jarg1_);
	public final static native void ConnectXmppCallbacksImpl_OnSignOnSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_);
	public final static native void ConnectXmppCallbacksImpl_OnSigningIn(long jarg1, ConnectXmppCallbacksImpl jarg1_);
	public final static native void ConnectXmppCallbacksImpl_OnSigningInSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_);
	public final static native void ConnectXmppCallbacksImpl_OnClose(long jarg1, ConnectXmppCallbacksImpl jarg1_, int jarg2, int jarg3);
	public final static native void ConnectXmppCallbacksImpl_OnCloseSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_, int jarg2, int jarg3);
	public final static native void ConnectXmppCallbacksImpl_OnLog(long jarg1, ConnectXmppCallbacksImpl jarg1_, String jarg2, int jarg3, boolean jarg4);
	public final static native void ConnectXmppCallbacksImpl_OnLogSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_, String jarg2, int jarg3, boolean jarg4);
	public final static native void ConnectXmppCallbacksImpl_OnStatusUpdate(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, Jid jarg2_, boolean jarg3);
	public final static native void ConnectXmppCallbacksImpl_OnStatusUpdateSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, Jid jarg2_, boolean jarg3);
	/**
	 * Entered from native code on sign-on, with no arguments to convert.
	 */
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnSignOn(ConnectXmppCallbacksImpl jself) {
		jself.OnSignOn();
	}
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnSigningIn(ConnectXmppCallbacksImpl jself) {
		jself.OnSigningIn();
	}
	/**
	 * Both ints pass straight through to the handler.
	 */
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnClose(ConnectXmppCallbacksImpl jself, int jarg2, int jarg3) {
		jself.OnClose(jarg2, jarg3);
	}
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnLog(ConnectXmppCallbacksImpl jself, String jarg2, int jarg3, boolean jarg4) {
		jself.OnLog(jarg2, jarg3, jarg4);
	}
	/**
	 * This director wraps the pointer as a non-owning Jid without a zero check, so the handler
	 * always receives a Jid object, even when the native pointer is zero.
	 */
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnStatusUpdate(ConnectXmppCallbacksImpl jself, long jarg2, boolean jarg3) {
		jself.OnStatusUpdate(new Jid(jarg2, false), jarg3);
	}
	public final static native void delete_ConnectXmppCallbacksImpl(long jarg1);
	public final static native void ConnectXmppCallbacksImpl_OnServerInfo(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, ConnectServerInfo jarg2_);
	public final static native void ConnectXmppCallbacksImpl_OnServerInfoSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, ConnectServerInfo jarg2_);
	/**
	 * Like OnStatusUpdate, this director wraps the pointer in a non-owning ConnectServerInfo
	 * without checking for zero.
	 */
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnServerInfo(ConnectXmppCallbacksImpl jself, long jarg2) {
		jself.OnServerInfo(new ConnectServerInfo(jarg2, false));
	}
	public final static native void ConnectXmppCallbacksImpl_OnIncommingTunnelRequest(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, ConnectServerInfo jarg2_);
	public final static native void ConnectXmppCallbacksImpl_OnIncommingTunnelRequestSwigExplicitConnectXmppCallbacksImpl(long jarg1, ConnectXmppCallbacksImpl jarg1_, long jarg2, ConnectServerInfo jarg2_);
	/**
	 * Same wrapping as OnServerInfo: no zero check, non-owning proxy.
	 */
	public static void SwigDirector_ConnectXmppCallbacksImpl_OnIncommingTunnelRequest(ConnectXmppCallbacksImpl jself, long jarg2) {
		jself.OnIncommingTunnelRequest(new ConnectServerInfo(jarg2, false));
	}
	/**
	 * Builds the callback object around a ConnectXmpp given as pointer plus proxy.
	 */
	public final static native long new_ConnectXmppCallbacksImpl(long jarg1, ConnectXmpp jarg1_);
	/**
	 * TunnelNameForServer maps an int server type to a name and ServerTypeForTunnelName maps a
	 * name back to an int. ConnectXmppServerUnknown_get supplies the native value for an unknown
	 * server type.
	 */
	public final static native String ConnectXmppTools_TunnelNameForServer(int jarg1);
	public final static native boolean ConnectXmppTools_IsServerJid(long jarg1, Jid jarg1_);
	public final static native int ConnectXmppTools_ConnectXmppServerUnknown_get();
	public final static native int ConnectXmppTools_ServerTypeForTunnelName(String jarg1);
	public final static native String ConnectXmppTools_GenerateUniqueServerResource();
	public final static native long new_ConnectXmppTools();
	public final static native void delete_ConnectXmppTools(long jarg1);
	/**
	 * host and tunnel_name each have two forms: one returns a bare pointer, and the _const form
	 * returns a Java String copy.
	 */
	public final static native long ConnectServerInfo_AllProps(long jarg1, ConnectServerInfo jarg1_);
	public final static native long ConnectServerInfo_host(long jarg1, ConnectServerInfo jarg1_);
	public final static native String ConnectServerInfo_host_const(long jarg1, ConnectServerInfo jarg1_);
	public final static native int ConnectServerInfo_port(long jarg1, ConnectServerInfo jarg1_);
	public final static native String ConnectServerInfo_getJidString(long jarg1, ConnectServerInfo jarg1_);
	public final static native long ConnectServerInfo_jid(long jarg1, ConnectServerInfo jarg1_);
	public final static native long ConnectServerInfo_tunnel_name(long jarg1, ConnectServerInfo jarg1_);
	public final static native String ConnectServerInfo_tunnel_name_const(long jarg1, ConnectServerInfo jarg1_);
	/**
	 * Takes a property name as a String and returns a String.
	 */
	public final static native String ConnectServerInfo_getPropWithValue(long jarg1, ConnectServerInfo jarg1_, String jarg2);
	/**
	 * Sets the server from two Strings and an int.
	 */
	public final static native void ConnectServerInfo_SetServer(long jarg1, ConnectServerInfo jarg1_, String jarg2, String jarg3, int jarg4);
	public final static native void delete_ConnectServerInfo(long jarg1);
	public final static native long new_ConnectServerInfo__SWIG_0();
	/**
	 * The second constructor overload builds the info from a Jid pointer plus proxy.
	 */
	public final static native long new_ConnectServerInfo__SWIG_1(long jarg1, Jid jarg1_);
	public final static native void delete_RDClientCallbackHandlerWithoutUpdateRects(long jarg1);
	/**
	 * Converts to the base handler pointer before passing this object where an
	 * RDClientCallbackHandler is expected.
	 */
	public final static native long RDClientCallbackHandlerWithoutUpdateRects_SWIGUpcast(long jarg1);
	public final static native void RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdated(long jarg1, RDClientCallbackHandlerWithoutUpdateRects jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, BitmapRect jarg3_, long jarg4);
	public final static native void RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFull(long jarg1, RDClientCallbackHandlerWithoutUpdateRects jarg1_, long jarg2, RDClientBase jarg2_);
	public final static native void RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFullSwigExplicitRDClientCallbackHandlerWithoutUpdateRects(long jarg1, RDClientCallbackHandlerWithoutUpdateRects jarg1_, long jarg2, RDClientBase jarg2_);
	/**
	 * There are director entries for RDClientError, BitmapBufferRelease, BitmapBufferInitialize
	 * and BitmapBufferUpdatedFull, but none for BitmapBufferUpdated, so that callback is never
	 * forwarded to Java and always stays in native code. A zero client pointer becomes null.
	 */
	public static void SwigDirector_RDClientCallbackHandlerWithoutUpdateRects_RDClientError(RDClientCallbackHandlerWithoutUpdateRects jself, long jarg2, int jarg3, int jarg4, String jarg5) {
		jself.RDClientError((jarg2 == 0) ? null : new RDClientBase(jarg2, false), jarg3, jarg4, jarg5);
	}
	public static void SwigDirector_RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferRelease(RDClientCallbackHandlerWithoutUpdateRects jself, long jarg2, long jarg3) {
		// Both pointers map zero to null; a buffer becomes a non-owning BitmapBuffer proxy.
		jself.BitmapBufferRelease((jarg2 == 0) ? null : new RDClientBase(jarg2, false), (jarg3 == 0) ? null : new BitmapBuffer(jarg3, false));
	}
	public static void SwigDirector_RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferInitialize(RDClientCallbackHandlerWithoutUpdateRects jself, long jarg2, int jarg3, int jarg4, int jarg5, long jarg6) {
		// Width and height pass through as ints, the format int becomes a PixelFormat enum, and
		// the last pointer is wrapped as an opaque SWIGTYPE_p_p_BitmapBuffer, a pointer to a
		// BitmapBuffer pointer, or null when zero.
		jself.BitmapBufferInitialize((jarg2 == 0) ? null : new RDClientBase(jarg2, false), jarg3, jarg4, PixelFormat.swigToEnum(jarg5), (jarg6 == 0) ? null : new SWIGTYPE_p_p_BitmapBuffer(jarg6, false));
	}
	public static void SwigDirector_RDClientCallbackHandlerWithoutUpdateRects_BitmapBufferUpdatedFull(RDClientCallbackHandlerWithoutUpdateRects jself, long jarg2) {
		jself.BitmapBufferUpdatedFull((jarg2 == 0) ? null : new RDClientBase(jarg2, false));
	}
	public final static native long new_RDClientCallbackHandlerWithoutUpdateRects();
	/**
	 * Two Alloc overloads: form 0 takes a size and a boolean, form 1 only the size.
	 */
	public final static native void DataBuffer_Alloc__SWIG_0(long jarg1, DataBuffer jarg1_, long jarg2, boolean jarg3);
	public final static native void DataBuffer_Alloc__SWIG_1(long jarg1, DataBuffer jarg1_, long jarg2);
	public final static native void DataBuffer_Free(long jarg1, DataBuffer jarg1_);
	/**
	 * ReleaseOwnership, Free and StaticFreeData are distinct native calls; StaticFreeData is
	 * static and takes a bare data pointer with no DataBuffer proxy.
	 */
	public final static native void DataBuffer_ReleaseOwnership(long jarg1, DataBuffer jarg1_);
	public final static native void DataBuffer_CopyCString(long jarg1, DataBuffer jarg1_, String jarg2);
	public final static native void DataBuffer_Copy(long jarg1, DataBuffer jarg1_, long jarg2, long jarg3);
	/**
	 * data returns the buffer's address and dataLen its length, both as long; Java must not read
	 * through the address itself without native help.
	 */
	public final static native long DataBuffer_data(long jarg1, DataBuffer jarg1_);
	public final static native long DataBuffer_dataLen(long jarg1, DataBuffer jarg1_);
	public final static native void DataBuffer_StaticFreeData(long jarg1);
	public final static native void delete_DataBuffer(long jarg1);
	public final static native long new_DataBuffer();
	/**
	 * RDP disconnect reasons and negotiation errors are read from native code, so they stay
	 * matched to the native library.
	 */
	public final static native int RDP_ERRINFO_RPC_INITIATED_DISCONNECT_BYUSER_get();
	public final static native int RDP_ERRINFO_RPC_INITIATED_DISCONNECT_get();
	public final static native int RDP_ERRINFO_RPC_INITIATED_LOGOFF_get();
	public final static native int RDP_ERRINFO_IDLE_TIMEOUT_get();
	public final static native int RDP_ERRINFO_LOGON_TIMEOUT_get();
	public final static native int RDP_ERRINFO_DISCONNECTED_BY_OTHERCONNECTION_get();
	public final static native int RDP_ERRINFO_SERVER_DENIED_CONNECTION_get();
	public final static native int RDP_ERRINFO_SERVER_INSUFFICIENT_PRIVILEGES_get();
	public final static native int HYBRID_REQUIRED_BY_SERVER_get();
	public final static native int RDP_PROTOCOL_NEGOTIATE_FAILURE_HYBRID_REQUIRED_BY_SERVER_get();
	public final static native int RDP_UNION_UPDATES_get();
	public final static native int rdpcProtocolErrorNegotiate_get();
	public final static native int RDP_VCHANNEL_TRANSPORT_ID_get();
	/**
	 * Performance flags in RDP form a bitmask, so several PERF_ values can be combined with
	 * bitwise OR before going into RDPProtocol_SetPerformanceFlags.
	 */
	public final static native int PERF_DISABLE_WALLPAPER_get();
	public final static native int PERF_DISABLE_FULLWINDOWDRAG_get();
	public final static native int PERF_DISABLE_MENUANIMATIONS_get();
	public final static native int PERF_DISABLE_THEMING_get();
	public final static native int PERF_ENABLE_FONT_SMOOTHING_get();
	/**
	 * Init takes a MessagePump given as pointer plus proxy; the other RDPProtocol setters each
	 * take only plain values.
	 */
	public final static native void RDPProtocol_Init(long jarg1, RDPProtocol jarg1_, long jarg2, MessagePump jarg2_);
	public final static native void RDPProtocol_SetAlternateShell(long jarg1, RDPProtocol jarg1_, String jarg2, String jarg3);
	/**
	 * Takes three ints for audio playback settings.
	 */
	public final static native void RDPProtocol_SetAudioPlayback(long jarg1, RDPProtocol jarg1_, int jarg2, int jarg3, int jarg4);
	public final static native void RDPProtocol_SetUseRDPSecurityOverNLA(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	/**
	 * The layout is an int plus a long, the same shape as VNCProtocol_SetKeyboardLayout and
	 * RDClientBase_SetKeyboardLayout.
	 */
	public final static native void RDPProtocol_SetKeyboardLayout(long jarg1, RDPProtocol jarg1_, int jarg2, long jarg3);
	public final static native void RDPProtocol_SetInitialNumLockState(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	public final static native void RDPProtocol_SetDisableBitmapCaching(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	public final static native void RDPProtocol_SetUseSmallGdiMemoryCache(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	public final static native void RDPProtocol_SetPrinterRedirection(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	public final static native void RDPProtocol_SetClientName(long jarg1, RDPProtocol jarg1_, String jarg2);
	/**
	 * Sends four credential Strings in one call.
	 */
	public final static native void RDPProtocol_SetCredentials(long jarg1, RDPProtocol jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
	public final static native void RDPProtocol_SetTimezoneInfo(long jarg1, RDPProtocol jarg1_, int jarg2, String jarg3);
	/**
	 * Takes a bare pointer and an int; the Java side passes no array or length check.
	 */
	public final static native void RDPProtocol_SetMachineUniqueId(long jarg1, RDPProtocol jarg1_, long jarg2, int jarg3);
	public final static native void RDPProtocol_SetSslHostName(long jarg1, RDPProtocol jarg1_, String jarg2);
	public final static native void RDPProtocol_SetScreenProperties(long jarg1, RDPProtocol jarg1_, int jarg2, int jarg3, int jarg4);
	public final static native void RDPProtocol_SetConsoleSession(long jarg1, RDPProtocol jarg1_, int jarg2);
	public final static native void RDPProtocol_SetMonitorCount(long jarg1, RDPProtocol jarg1_, int jarg2);
	public final static native void RDPProtocol_SetPerformanceFlags(long jarg1, RDPProtocol jarg1_, int jarg2);
	public final static native void RDPProtocol_SyncModifierState(long jarg1, RDPProtocol jarg1_);
	/**
	 * Takes two longs, the mapping SWIG uses for unsigned 32-bit values.
	 */
	public final static native void RDPProtocol_SendScanCode(long jarg1, RDPProtocol jarg1_, long jarg2, long jarg3);
	/**
	 * Takes an int key and a long; the RD_KEY_UP, RD_KEY_DOWN and RD_KEY_DOWN_AND_UP getters
	 * supply native action values.
	 */
	public final static native void RDPProtocol_SendKeyChar(long jarg1, RDPProtocol jarg1_, int jarg2, long jarg3);
	/**
	 * Takes two ints and a long; the RD_MOUSE_ getters supply native button and action values.
	 */
	public final static native void RDPProtocol_SendMouseEvent(long jarg1, RDPProtocol jarg1_, int jarg2, int jarg3, long jarg4);
	public final static native void RDPProtocol_SendClipboardLocalTextAvailable(long jarg1, RDPProtocol jarg1_);
	public final static native void RDPProtocol_SendClipboardGetRemoteText(long jarg1, RDPProtocol jarg1_);
	public final static native void RDPProtocol_SuppressScreenUpdates(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	public final static native int RDPProtocol_SetResumeState(long jarg1, RDPProtocol jarg1_, long jarg2, DataBuffer jarg2_);
	public final static native int RDPProtocol_GetResumeState(long jarg1, RDPProtocol jarg1_, long jarg2, DataBuffer jarg2_);
	public final static native int RDPProtocol_TransportReady(long jarg1, RDPProtocol jarg1_, long jarg2, TransportBase jarg2_);
	public final static native int RDPProtocol_Consume(long jarg1, RDPProtocol jarg1_, long jarg2, long jarg3);
	public final static native void RDPProtocol_TransportDisconnected(long jarg1, RDPProtocol jarg1_, boolean jarg2);
	/**
	 * Creates a virtual channel transport by name and returns a bare pointer to it.
	 */
	public final static native long RDPProtocol_CreateVirtualChannelTransport(long jarg1, RDPProtocol jarg1_, String jarg2);
	/**
	 * Converts an RDPProtocol pointer to its base-class pointer, so it can be passed where a
	 * ProtocolBase is expected.
	 */
	public final static native long RDPProtocol_SWIGUpcast(long jarg1);
	public final static native long new_RDPProtocol();
	public final static native void delete_RDPProtocol(long jarg1);
	public final static native void delete_RDFileSystemCallbackHandler(long jarg1);
	/**
	 * Each file-system callback has a plain form that reaches Java overrides and a SwigExplicit
	 * form that runs the native base behaviour.
	 */
	public final static native boolean RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePath(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, String jarg3, long jarg4);
	public final static native boolean RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePathSwigExplicitRDFileSystemCallbackHandler(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, String jarg3, long jarg4);
	public final static native boolean RDFileSystemCallbackHandler_FileSystemGetTempFilePath(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, long jarg3);
	public final static native boolean RDFileSystemCallbackHandler_FileSystemGetTempFilePathSwigExplicitRDFileSystemCallbackHandler(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, long jarg3);
	public final static native void RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceiving(long jarg1, RDFileSystemCallbackHandler jarg1_);
	public final static native void RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceivingSwigExplicitRDFileSystemCallbackHandler(long jarg1, RDFileSystemCallbackHandler jarg1_);
	public final static native void RDFileSystemCallbackHandler_FileSystemPrinterFileReceived(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, int jarg3);
	public final static native void RDFileSystemCallbackHandler_FileSystemPrinterFileReceivedSwigExplicitRDFileSystemCallbackHandler(long jarg1, RDFileSystemCallbackHandler jarg1_, String jarg2, int jarg3);
	/**
	 * Returns the handler's boolean result to native code; the long argument passes through
	 * unchanged.
	 */
	public static boolean SwigDirector_RDFileSystemCallbackHandler_FileSystemGetPersistentStoragePath(RDFileSystemCallbackHandler jself, String jarg2, String jarg3, long jarg4) {
		return jself.FileSystemGetPersistentStoragePath(jarg2, jarg3, jarg4);
	}
	public static boolean SwigDirector_RDFileSystemCallbackHandler_FileSystemGetTempFilePath(RDFileSystemCallbackHandler jself, String jarg2, long jarg3) {
		return jself.FileSystemGetTempFilePath(jarg2, jarg3);
	}
	public static void SwigDirector_RDFileSystemCallbackHandler_FileSystemPrinterFileStartReceiving(RDFileSystemCallbackHandler jself) {
		jself.FileSystemPrinterFileStartReceiving();
	}
	/**
	 * Turns the int file type into an RDFileType enum before calling the handler.
	 */
	public static void SwigDirector_RDFileSystemCallbackHandler_FileSystemPrinterFileReceived(RDFileSystemCallbackHandler jself, String jarg2, int jarg3) {
		jself.FileSystemPrinterFileReceived(jarg2, RDFileType.swigToEnum(jarg3));
	}
	public final static native long new_RDFileSystemCallbackHandler();
	public final static native void delete_RDFileSystemCallbackHandlerWithPathSetter(long jarg1);
	/**
	 * Converts to the base file-system handler pointer.
	 */
	public final static native long RDFileSystemCallbackHandlerWithPathSetter_SWIGUpcast(long jarg1);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePath(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2, String jarg3, long jarg4);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2, String jarg3, long jarg4);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePath(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2, long jarg3);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2, long jarg3);
	/**
	 * The WithPathSetter variants take fewer arguments than the base methods; the String set
	 * through SetPathToReturn is a separate call.
	 */
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetterSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_);
	public final static native boolean RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetterSwigExplicitRDFileSystemCallbackHandlerWithPathSetter(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_);
	public final static native void RDFileSystemCallbackHandlerWithPathSetter_SetPathToReturn(long jarg1, RDFileSystemCallbackHandlerWithPathSetter jarg1_, String jarg2);
	/**
	 * These directors forward the base file-system callbacks for the path-setter subclass in the
	 * same way as the base handler directors.
	 */
	public static boolean SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePath(RDFileSystemCallbackHandlerWithPathSetter jself, String jarg2, String jarg3, long jarg4) {
		return jself.FileSystemGetPersistentStoragePath(jarg2, jarg3, jarg4);
	}
	public static boolean SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePath(RDFileSystemCallbackHandlerWithPathSetter jself, String jarg2, long jarg3) {
		return jself.FileSystemGetTempFilePath(jarg2, jarg3);
	}
	public static void SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileStartReceiving(RDFileSystemCallbackHandlerWithPathSetter jself) {
		jself.FileSystemPrinterFileStartReceiving();
	}
	public static void SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemPrinterFileReceived(RDFileSystemCallbackHandlerWithPathSetter jself, String jarg2, int jarg3) {
		jself.FileSystemPrinterFileReceived(jarg2, RDFileType.swigToEnum(jarg3));
	}
	/**
	 * Returns the handler's boolean result to native code.
	 */
	public static boolean SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetPersistentStoragePathWithPathSetter(RDFileSystemCallbackHandlerWithPathSetter jself, String jarg2) {
		return jself.FileSystemGetPersistentStoragePathWithPathSetter(jarg2);
	}
	public static boolean SwigDirector_RDFileSystemCallbackHandlerWithPathSetter_FileSystemGetTempFilePathWithPathSetter(RDFileSystemCallbackHandlerWithPathSetter jself) {
		return jself.FileSystemGetTempFilePathWithPathSetter();
	}
	public final static native long new_RDFileSystemCallbackHandlerWithPathSetter();
	/**
	 * Returns an int from RegisterForOpen.
	 */
	public final static native int RDPVirtualChannelTransport_RegisterForOpen(long jarg1, RDPVirtualChannelTransport jarg1_);
	public final static native void delete_RDPVirtualChannelTransport(long jarg1);
	public final static native long RDPVirtualChannelTransport_SWIGUpcast(long jarg1);
	public final static native void RDPVirtualChannelTransport_GetStreams(long jarg1, RDPVirtualChannelTransport jarg1_, long jarg2, long jarg3);
	public final static native int RDPVirtualChannelTransport_GetID(long jarg1, RDPVirtualChannelTransport jarg1_);
	public final static native void RDPVirtualChannelTransport_Connect(long jarg1, RDPVirtualChannelTransport jarg1_);
	public final static native void RDPVirtualChannelTransport_Disconnect(long jarg1, RDPVirtualChannelTransport jarg1_);
	public final static native long new_RDPVirtualChannelTransport();
	/**
	 * Init takes a name String and a bare pointer.
	 */
	public final static native void RDPVirtualChannelTransport_Init(long jarg1, RDPVirtualChannelTransport jarg1_, String jarg2, long jarg3);
	/**
	 * BaseTraceDump, BaseTrace and BaseTraceReset work on the native trace without any object
	 * pointer.
	 */
	public final static native void BaseTraceDump(String jarg1);
	public final static native void BaseTrace(String jarg1);
	public final static native void BaseTraceReset();
	/**
	 * Takes an int flag, and BaseTraceEnabled returns one; g_baseTraceEnabled_get and _set read
	 * and write the native global directly.
	 */
	public final static native void BaseTraceSetEnabled(int jarg1);
	public final static native int BaseTraceEnabled();
	public final static native int g_baseTraceEnabled_get();
	public final static native void g_baseTraceEnabled_set(int jarg1);
	public final static native void delete_TransportBase(long jarg1);
	public final static native int TransportBase_GetID(long jarg1, TransportBase jarg1_);
	public final static native void TransportBase_Connect(long jarg1, TransportBase jarg1_);
	public final static native void TransportBase_GetStreams(long jarg1, TransportBase jarg1_, long jarg2, long jarg3);
	public final static native void TransportBase_Disconnect(long jarg1, TransportBase jarg1_);
	public final static native void TransportBase_SetParentStreams(long jarg1, TransportBase jarg1_, long jarg2, long jarg3);
	/**
	 * Sets the transport's update handler from a proxy pair. The proxy keeps the handler reachable
	 * only during this call, so the caller keeps the Java handler alive while the transport may
	 * report to it.
	 */
	public final static native void TransportBase_SetCallback(long jarg1, TransportBase jarg1_, long jarg2, TransportUpdateHandler jarg2_);
	public final static native boolean TransportBase_GetLocalAddress(long jarg1, TransportBase jarg1_, String jarg2, long jarg3, long jarg4);
	/**
	 * Returns the current state as an int.
	 */
	public final static native int TransportBase_GetCurrentState(long jarg1, TransportBase jarg1_);
	public final static native void delete_TransportUpdateHandler(long jarg1);
	/**
	 * TransportUpdateHandler has no director entries here, so its callbacks stay in native code
	 * even when subclassed in Java.
	 */
	public final static native void TransportUpdateHandler_TransportStateUpdateHandler__SWIG_0(long jarg1, TransportUpdateHandler jarg1_, long jarg2, TransportBase jarg2_, int jarg3, int jarg4);
	public final static native void TransportUpdateHandler_TransportStateUpdateHandler__SWIG_1(long jarg1, TransportUpdateHandler jarg1_, long jarg2, TransportBase jarg2_, int jarg3);
	public final static native void TransportUpdateHandler_TransportAdditionalStatusHandler(long jarg1, TransportUpdateHandler jarg1_, long jarg2, TransportBase jarg2_, int jarg3, long jarg4, long jarg5);
	public final static native long new_TransportUpdateHandler();
	/**
	 * VNCProtocol exposes its own Consume and TransportReady alongside the ProtocolBase forms.
	 */
	public final static native int VNCProtocol_Consume(long jarg1, VNCProtocol jarg1_, long jarg2, long jarg3);
	public final static native int VNCProtocol_TransportReady(long jarg1, VNCProtocol jarg1_, long jarg2, TransportBase jarg2_);
	public final static native void VNCProtocol_Init(long jarg1, VNCProtocol jarg1_, long jarg2, MessagePump jarg2_);
	public final static native void VNCProtocol_SetUsername(long jarg1, VNCProtocol jarg1_, String jarg2);
	public final static native void VNCProtocol_SetPassword(long jarg1, VNCProtocol jarg1_, String jarg2);
	public final static native void VNCProtocol_SetColorDepth(long jarg1, VNCProtocol jarg1_, int jarg2);
	/**
	 * Takes an int; the VNC_SECURITY_ getters supply the native values.
	 */
	public final static native void VNCProtocol_SetPreferedVncAuth(long jarg1, VNCProtocol jarg1_, int jarg2);
	public final static native void VNCProtocol_SetKeyboardLayout(long jarg1, VNCProtocol jarg1_, int jarg2, long jarg3);
	public final static native void VNCProtocol_SuppressScreenUpdates(long jarg1, VNCProtocol jarg1_, boolean jarg2);
	public final static native void VNCProtocol_SendKeyChar(long jarg1, VNCProtocol jarg1_, int jarg2, long jarg3);
	public final static native void VNCProtocol_SendMouseEvent(long jarg1, VNCProtocol jarg1_, int jarg2, int jarg3, long jarg4);
	public final static native void VNCProtocol_SendClipboardLocalTextAvailable(long jarg1, VNCProtocol jarg1_);
	public final static native void VNCProtocol_SendClipboardGetRemoteText(long jarg1, VNCProtocol jarg1_);
	public final static native void delete_VNCProtocol(long jarg1);
	/**
	 * Converts to the ProtocolBase pointer.
	 */
	public final static native long VNCProtocol_SWIGUpcast(long jarg1);
	public final static native long new_VNCProtocol();
	/**
	 * TRANSPORT_ID_NULL, FALSE, TRUE and the TARGET_ values are native constants read at runtime.
	 */
	public final static native int TRANSPORT_ID_NULL_get();
	public final static native int FALSE_get();
	public final static native int TRUE_get();
	public final static native int TARGET_IPHONE_SIMULATOR_get();
	public final static native int TARGET_OS_IPHONE_get();
	public final static native int TARGET_OS_MAC_get();
	public final static native void delete_RDServerInputCallbackHandler(long jarg1);
	/**
	 * Takes two longs for a mouse position; the plain form reaches a Java override, the
	 * SwigExplicit form runs the native base behaviour.
	 */
	public final static native void RDServerInputCallbackHandler_ServerInputSetMousePosition(long jarg1, RDServerInputCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, long jarg4);
	public final static native void RDServerInputCallbackHandler_ServerInputSetMousePositionSwigExplicitRDServerInputCallbackHandler(long jarg1, RDServerInputCallbackHandler jarg1_, long jarg2, RDClientBase jarg2_, long jarg3, long jarg4);
	/**
	 * Entered from native code; a zero client pointer becomes null and the two longs pass through.
	 */
	public static void SwigDirector_RDServerInputCallbackHandler_ServerInputSetMousePosition(RDServerInputCallbackHandler jself, long jarg2, long jarg3, long jarg4) {
		jself.ServerInputSetMousePosition((jarg2 == 0) ? null : new RDClientBase(jarg2, false), jarg3, jarg4);
	}
	public final static native long new_RDServerInputCallbackHandler();
	/**
	 * The RDK_ getters read key values from native code. Some names, such as Prior and Page_Up,
	 * may return the same value, so mapping code should not assume each getter gives a distinct
	 * number, and none can be a switch case label.
	 */
	public final static native int RDK_BackSpace_get();
	public final static native int RDK_Tab_get();
	public final static native int RDK_Linefeed_get();
	public final static native int RDK_Clear_get();
	public final static native int RDK_Return_get();
	public final static native int RDK_Pause_get();
	public final static native int RDK_Scroll_Lock_get();
	public final static native int RDK_Sys_Req_get();
	public final static native int RDK_Escape_get();
	public final static native int RDK_Delete_get();
	public final static native int RDK_Home_get();
	public final static native int RDK_Left_get();
	public final static native int RDK_Up_get();
	public final static native int RDK_Right_get();
	public final static native int RDK_Down_get();
	public final static native int RDK_Prior_get();
	public final static native int RDK_KP_Prior_get();
	public final static native int RDK_Page_Up_get();
	public final static native int RDK_KP_Page_Up_get();
	public final static native int RDK_Next_get();
	public final static native int RDK_KP_Next_get();
	public final static native int RDK_Page_Down_get();
	public final static native int RDK_KP_Page_Down_get();
	public final static native int RDK_End_get();
	public final static native int RDK_KP_End_get();
	public final static native int RDK_Begin_get();
	public final static native int RDK_KP_Begin_get();
	public final static native int RDK_Select_get();
	public final static native int RDK_Print_get();
	public final static native int RDK_Execute_get();
	public final static native int RDK_Insert_get();
	public final static native int RDK_Undo_get();
	public final static native int RDK_Redo_get();
	public final static native int RDK_Menu_get();
	public final static native int RDK_Find_get();
	public final static native int RDK_Cancel_get();
	public final static native int RDK_Help_get();
	public final static native int RDK_Break_get();
	public final static native int RDK_Mode_switch_get();
	public final static native int RDK_script_switch_get();
	public final static native int RDK_Num_Lock_get();
	public final static native int RDK_KP_Tab_get();
	public final static native int RDK_KP_Enter_get();
	public final static native int RDK_KP_F1_get();
	public final static native int RDK_KP_F2_get();
	public final static native int RDK_KP_F3_get();
	public final static native int RDK_KP_F4_get();
	public final static native int RDK_KP_Space_get();
	public final static native int RDK_KP_Home_get();
	public final static native int RDK_KP_Left_get();
	public final static native int RDK_KP_Up_get();
	public final static native int RDK_KP_Right_get();
	public final static native int RDK_KP_Down_get();
	public final static native int RDK_KP_Delete_get();
	public final static native int RDK_KP_Insert_get();
	public final static native int RDK_KP_Equal_get();
	public final static native int RDK_KP_Multiply_get();
	public final static native int RDK_KP_Add_get();
	public final static native int RDK_KP_Separator_get();
	public final static native int RDK_KP_Divide_get();
	public final static native int RDK_KP_Subtract_get();
	public final static native int RDK_KP_Decimal_get();
	public final static native int RDK_KP_0_get();
	public final static native int RDK_KP_1_get();
	public final static native int RDK_KP_2_get();
	public final static native int RDK_KP_3_get();
	public final static native int RDK_KP_4_get();
	public final static native int RDK_KP_5_get();
	public final static native int RDK_KP_6_get();
	public final static native int RDK_KP_7_get();
	public final static native int RDK_KP_8_get();
	public final static native int RDK_KP_9_get();
	public final static native int RDK_F1_get();
	public final static native int RDK_F2_get();
	public final static native int RDK_F3_get();
	public final static native int RDK_F4_get();
	public final static native int RDK_F5_get();
	public final static native int RDK_F6_get();
	public final static native int RDK_F7_get();
	public final static native int RDK_F8_get();
	public final static native int RDK_F9_get();
	public final static native int RDK_F10_get();
	public final static native int RDK_F11_get();
	public final static native int RDK_F12_get();
	public final static native int RDK_F13_get();
	public final static native int RDK_F14_get();
	public final static native int RDK_F15_get();
	public final static native int RDK_F16_get();
	public final static native int RDK_F17_get();
	public final static native int RDK_F18_get();
	public final static native int RDK_F19_get();
	public final static native int RDK_F20_get();
	public final static native int RDK_F21_get();
	public final static native int RDK_F22_get();
	public final static native int RDK_F23_get();
	public final static native int RDK_F24_get();
	public final static native int RDK_F25_get();
	public final static native int RDK_F26_get();
	public final static native int RDK_F27_get();
	public final static native int RDK_F28_get();
	public final static native int RDK_F29_get();
	public final static native int RDK_F30_get();
	public final static native int RDK_F31_get();
	public final static native int RDK_F32_get();
	public final static native int RDK_F33_get();
	public final static native int RDK_F34_get();
	public final static native int RDK_F35_get();
	public final static native int RDK_L1_get();
	public final static native int RDK_L2_get();
	public final static native int RDK_L3_get();
	public final static native int RDK_L4_get();
	public final static native int RDK_L5_get();
	public final static native int RDK_L6_get();
	public final static native int RDK_L7_get();
	public final static native int RDK_L8_get();
	public final static native int RDK_L9_get();
	public final static native int RDK_L10_get();
	public final static native int RDK_R1_get();
	public final static native int RDK_R2_get();
	public final static native int RDK_R3_get();
	public final static native int RDK_R4_get();
	public final static native int RDK_R5_get();
	public final static native int RDK_R6_get();
	public final static native int RDK_R7_get();
	public final static native int RDK_R8_get();
	public final static native int RDK_R9_get();
	public final static native int RDK_R10_get();
	public final static native int RDK_R11_get();
	public final static native int RDK_R12_get();
	public final static native int RDK_R13_get();
	public final static native int RDK_R14_get();
	public final static native int RDK_R15_get();
	public final static native int RDK_Shift_L_get();
	public final static native int RDK_Shift_R_get();
	public final static native int RDK_Control_L_get();
	public final static native int RDK_Control_R_get();
	public final static native int RDK_Caps_Lock_get();
	public final static native int RDK_Shift_Lock_get();
	public final static native int RDK_Meta_L_get();
	public final static native int RDK_Meta_R_get();
	public final static native int RDK_Alt_L_get();
	public final static native int RDK_Alt_R_get();
	public final static native int RDK_Super_L_get();
	public final static native int RDK_Super_R_get();
	public final static native int RDK_Hyper_L_get();
	public final static native int RDK_Hyper_R_get();
	public final static native int RDK_WinKey_L_get();
	public final static native int RDK_WinKey_R_get();
	public final static native int RDK_Multi_key_get();
	public final static native int RDK_Codeinput_get();
	public final static native int RDK_SingleCandidate_get();
	public final static native int RDK_MultipleCandidate_get();
	public final static native int RDK_PreviousCandidate_get();
	public final static native int RDK_Kanji_get();
	public final static native int RDK_Muhenkan_get();
	public final static native int RDK_Henkan_Mode_get();
	public final static native int RDK_Henkan_get();
	public final static native int RDK_Romaji_get();
	public final static native int RDK_Hiragana_get();
	public final static native int RDK_Katakana_get();
	public final static native int RDK_Hiragana_Katakana_get();
	public final static native int RDK_Zenkaku_get();
	public final static native int RDK_Hankaku_get();
	public final static native int RDK_Zenkaku_Hankaku_get();
	public final static native int RDK_Touroku_get();
	public final static native int RDK_Massyo_get();
	public final static native int RDK_Kana_Lock_get();
	public final static native int RDK_Kana_Shift_get();
	public final static native int RDK_Eisu_Shift_get();
	public final static native int RDK_Eisu_toggle_get();
	public final static native int RDK_Kanji_Bangou_get();
	public final static native int RDK_Zen_Koho_get();
	public final static native int RDK_Mae_Koho_get();
	public final static native int RDK_VoidSymbol_get();
	/**
	 * The keyboard-layout flag and the key and mouse action values are read from native code.
	 */
	public final static native int RD_KEYBOARD_LAYOUT_FLAG_USE_UNICODE_get();
	public final static native int RD_KEY_UP_get();
	public final static native int RD_KEY_DOWN_get();
	public final static native int RD_KEY_DOWN_AND_UP_get();
	public final static native int RD_MOUSE_LEFT_get();
	public final static native int RD_MOUSE_RIGHT_get();
	public final static native int RD_MOUSE_MIDDLE_get();
	public final static native int RD_MOUSE_SCROLL_UP_get();
	public final static native int RD_MOUSE_SCROLL_DOWN_get();
	public final static native int RD_MOUSE_DOWN_get();
	public final static native int RD_MOUSE_UP_get();
	public final static native void delete_RDClientBase(long jarg1);
	/**
	 * Converts an RDClientBase pointer to its base-class pointer.
	 */
	public final static native long RDClientBase_SWIGUpcast(long jarg1);
	/**
	 * Installs a callback handler. The handler proxy is held only for the call, so the caller
	 * keeps the handler alive while the client uses it.
	 */
	public final static native void RDClientBase_SetCallbackHandler(long jarg1, RDClientBase jarg1_, long jarg2, RDClientCallbackHandler jarg2_);
	public final static native void RDClientBase_SuppressScreenUpdates(long jarg1, RDClientBase jarg1_, boolean jarg2);
	public final static native void RDClientBase_SetAudioCallbackHandler(long jarg1, RDClientBase jarg1_, long jarg2, RDAudioCallbackHandler jarg2_);
	public final static native void RDClientBase_SetServerInputCallbackHandler(long jarg1, RDClientBase jarg1_, long jarg2, RDServerInputCallbackHandler jarg2_);
	/**
	 * Takes an int and a long; the same shape as the protocol-level SetKeyboardLayout calls.
	 */
	public final static native void RDClientBase_SetKeyboardLayout(long jarg1, RDClientBase jarg1_, int jarg2, long jarg3);
	public final static native void RDClientBase_SetClipboardCallbackHandler(long jarg1, RDClientBase jarg1_, long jarg2, RDClipboardCallbackHandler jarg2_);
	public final static native void RDClientBase_SetFileSystemCallbackHandler(long jarg1, RDClientBase jarg1_, long jarg2, RDFileSystemCallbackHandler jarg2_);
	public final static native void RDClientBase_SendMouseEvent(long jarg1, RDClientBase jarg1_, int jarg2, int jarg3, long jarg4);
	public final static native void RDClientBase_SendKeyChar(long jarg1, RDClientBase jarg1_, int jarg2, long jarg3);
	public final static native void RDClientBase_SendClipboardLocalTextAvailable(long jarg1, RDClientBase jarg1_);
	public final static native void RDClientBase_SendClipboardGetRemoteText(long jarg1, RDClientBase jarg1_);
	/**
	 * director_connect links a Java handler to its native object so that virtual calls reach the
	 * SwigDirector_ methods. In SWIG's director convention, the two booleans select memory
	 * ownership and whether the native side holds a weak or strong global reference to the Java
	 * object.
	 */
	public final static native void RDClientCallbackHandlerWithoutUpdateRects_director_connect(RDClientCallbackHandlerWithoutUpdateRects jarg1, long jarg2, boolean jarg3, boolean jarg4);
	/**
	 * change_ownership flips whether Java or native code owns the native object behind a Java
	 * handler; the boolean selects the direction.
	 */
	public final static native void RDFileSystemCallbackHandlerWithPathSetter_change_ownership(RDFileSystemCallbackHandlerWithPathSetter jarg1, long jarg2, boolean jarg3);
	public final static native void RDFileSystemCallbackHandlerWithPathSetter_director_connect(RDFileSystemCallbackHandlerWithPathSetter jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void SessionUpdateHandler_change_ownership(SessionUpdateHandler jarg1, long jarg2, boolean jarg3);
	public final static native void SessionUpdateHandler_director_connect(SessionUpdateHandler jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void RDAudioCallbackHandler_change_ownership(RDAudioCallbackHandler jarg1, long jarg2, boolean jarg3);
	public final static native void RDAudioCallbackHandler_director_connect(RDAudioCallbackHandler jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void RDAudioPlayerCallback_change_ownership(RDAudioPlayerCallback jarg1, long jarg2, boolean jarg3);
	public final static native void RDAudioPlayerCallback_director_connect(RDAudioPlayerCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void RDClientCallbackHandlerWithoutUpdateRects_change_ownership(RDClientCallbackHandlerWithoutUpdateRects jarg1, long jarg2, boolean jarg3);
	public final static native void RDClipboardCallbackHandler_change_ownership(RDClipboardCallbackHandler jarg1, long jarg2, boolean jarg3);
	public final static native void RDClipboardCallbackHandler_director_connect(RDClipboardCallbackHandler jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void RDFileSystemCallbackHandler_change_ownership(RDFileSystemCallbackHandler jarg1, long jarg2, boolean jarg3);
	public final static native void RDFileSystemCallbackHandler_director_connect(RDFileSystemCallbackHandler jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void RDServerInputCallbackHandler_change_ownership(RDServerInputCallbackHandler jarg1, long jarg2, boolean jarg3);
	public final static native void RDServerInputCallbackHandler_director_connect(RDServerInputCallbackHandler jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void ConnectXmppCallbacksImpl_change_ownership(ConnectXmppCallbacksImpl jarg1, long jarg2, boolean jarg3);
	public final static native void ConnectXmppCallbacksImpl_director_connect(ConnectXmppCallbacksImpl jarg1, long jarg2, boolean jarg3, boolean jarg4);
	/**
	 * Native setup run from the static initializer; being private, it is only reachable from
	 * there.
	 */
	private final static native void swig_module_init();
}
