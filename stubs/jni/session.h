/*
 * Stand-in for the missing native remote-desktop library (libjni): what the
 * session part (session.c), the SSH transport (ssh.c) and the sign-in
 * service's transports (xmpp.c) share. A transport is one struct for the TCP,
 * SSH, Jingle, SSL and aggregator kinds; a conn is an open
 * connection: a socket, and over SSH the channel that carries the session.
 */
#ifndef STUB_SESSION_H
#define STUB_SESSION_H

#include <sys/types.h>
#include "stub.h"

struct transport {
	int id;                         /* what GetID gives: a *_TRANSPORT_ID of consts.h */
	char *host;                     /* TCP: the address SetAddress gave */
	int port;
	char *user, *password;          /* SSH: SetCreds */
	char *fwd_host;                 /* SSH: SetForwarding, the tunnel's far end */
	int fwd_port;
	int key_set;                    /* SSH: SetServerKeyMD5 gave the trusted key */
	unsigned char key[16], actual_key[16];
	struct transport *child[4];     /* aggregator: AddTransport, in order */
	int nchild;
	int pump_owned;                 /* the pump's TCP transport: freed with the pump */
	void *xmpp;                     /* Jingle login: the ConnectXmpp it signs in with */
};

struct conn {
	int fd;                         /* -1 when closed */
	void *ssh, *channel;            /* LIBSSH2_SESSION *, LIBSSH2_CHANNEL * over SSH */
};


/*
 * ssh.c. ssh_open runs the SSH transport t over c->fd, which is connected to
 * the SSH host: handshake, host key check against the trusted key, password,
 * then a direct-tcpip channel to t->fwd_host:t->fwd_port. status(ctx, t, s)
 * reports SSH_TRANSPORT_STATUS_* progress. Returns 0 with c->ssh and
 * c->channel set and the session non-blocking, else an SSH_TRANSPORT_* error
 * with the SSH session closed. ssh_read and ssh_write return a count, 0 at the end of
 * the channel, or -1 with errno set (EAGAIN: not now).
 */
int ssh_open(struct transport *t, struct conn *c,
	     void (*status)(void *ctx, struct transport *t, int status), void *ctx);
ssize_t ssh_read(struct conn *c, char *buf, size_t n);
ssize_t ssh_write(struct conn *c, const char *buf, size_t n);
void ssh_close(struct conn *c);

/*
 * xmpp.c. jingle_login runs the Jingle login transport t: 0 when its
 * ConnectXmpp is signed in or its reconnect credentials are an account's,
 * else ENOTCONN. A Jingle tunnel transport carries the address of the computer it
 * leads to (host NULL when the service knows no such computer).
 */
int jingle_login(struct transport *t);

#endif
