/*
 * An immutable value pairing an installation id with an auth token. Two instances are equal when
 * both fields match under m_2.a. The hash is built from both fields and treats null as 0, so
 * instances can serve as map keys.
 */
package reporting;

import T7.m_2;

public final class FirebaseInstallationId
{

    public FirebaseInstallationId(String fid, String authToken)
    {
        this.fid = fid;
        this.authToken = authToken;
    }

    public final String getAuthToken()
    {
        return authToken;
    }

    public final String getFid()
    {
        return fid;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof FirebaseInstallationId))
            {
                return false;
            }
            obj = (FirebaseInstallationId)obj;
            if (m_2.a(fid, ((FirebaseInstallationId) (obj)).fid))
            {
                if (m_2.a(authToken, ((FirebaseInstallationId) (obj)).authToken))
                {
                    return true;
                } else
                {
                    return false;
                }
            } else
            {
                return false;
            }
        } else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        String s = fid;
        int j = 0;
        int i;
        if (s == null)
        {
            i = 0;
        } else
        {
            i = s.hashCode();
        }
        s = authToken;
        if (s != null)
        {
            j = s.hashCode();
        }
        // For example, if both fields are null the hash is 0; otherwise it is 31 times the fid
        // hash plus the token hash.
        return i * 31 + j;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("FirebaseInstallationId(fid=");
        stringbuilder.append(fid);
        stringbuilder.append(", authToken=");
        stringbuilder.append(authToken);
        stringbuilder.append(")");
        // Both fields are written out verbatim, the auth token included.
        return stringbuilder.toString();
    }

    private final String authToken;
    private final String fid;
}
